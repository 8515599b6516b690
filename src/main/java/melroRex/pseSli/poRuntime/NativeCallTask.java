package melroRex.pseSli.poRuntime;

import app.buildinfo.StringDecryptor;

import sdk.core.support.util.LogReporter;

class NativeCallTask implements Runnable {
    final int firstCode;
    final int secondCode;

    NativeCallTask(int firstCode, int secondCode) {
        this.firstCode = firstCode;
        this.secondCode = secondCode;
    }
    
    public void run() {
        LogReporter.logVerbose(paGlobal.class.getName(), StringDecryptor.decryptSeeded((byte)0x69, new byte[]{}, new byte[]{}) + String.valueOf(this.firstCode) + StringDecryptor.decryptSeeded((byte)0x69, new byte[]{}, new byte[]{}) + String.valueOf(this.secondCode));

        paGlobal.genericSoftware(this.firstCode, this.secondCode);
    }
}
