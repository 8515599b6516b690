/*
 * Task that logs a dialog code and its result, then hands both to the native genericSoftware
 * method on whichever thread runs it.
 */
package melroRex.pseSli.poRuntime;

import app.buildinfo.StringDecryptor;

import sdk.core.support.util.LogReporter;

class NativeCallTask implements Runnable {
    final int code;
    final int result;

    NativeCallTask(int code, int result) {
        this.code = code;
        this.result = result;
    }
    
    public void run() {
        LogReporter.logVerbose(paGlobal.class.getName(), StringDecryptor.decryptSeeded((byte)0x69, new byte[]{}, new byte[]{}) + String.valueOf(this.code) + StringDecryptor.decryptSeeded((byte)0x69, new byte[]{}, new byte[]{}) + String.valueOf(this.result));

        // paGlobal.reportResult posts this task through qualParallelAss.postTask, so the native
        // call runs where that queue runs tasks, not inside the click handler.
        paGlobal.genericSoftware(this.code, this.result);
    }
}
