/*
 * Callback reporting bytes written so far, the total and a percentage.
 */
package melroRex.pseSli.poRuntime.callback;

public interface TransferProgressListener {
    void onProgress(long numWritten, long totalNum, int percent);
}
