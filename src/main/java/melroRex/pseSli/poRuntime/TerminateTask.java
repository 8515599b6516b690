/*
 * Task that logs and then calls qualParallelAss.terminate on whichever thread runs it.
 */
package melroRex.pseSli.poRuntime;

import app.buildinfo.StringDecryptor;

import sdk.core.support.util.LogReporter;

class TerminateTask implements Runnable {
    TerminateTask() {
    }

    public void run() {
        LogReporter.logInfo(StringDecryptor.decryptSeeded((byte)0xa2, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte)0xa2));
        qualParallelAss.terminate();
    }
}
