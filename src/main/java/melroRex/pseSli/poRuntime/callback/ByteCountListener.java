/*
 * Callback receiving a running byte count together with a length value.
 */
package melroRex.pseSli.poRuntime.callback;

public interface ByteCountListener {

    public void onByteCount(long count, long length);
}
