package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import sdk.core.support.util.LogReporter;

/** Logs a message, then passes it with its code to {@code ServiceManager.overloadEx()}. */
class ErrorLogTask implements Runnable {
    final String message;
    final int code;

    ErrorLogTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        LogReporter.logVerbose(ServiceManager.logTag(), StringDecryptor.decryptWithSeed((byte) 54, new byte[]{},  new byte[]{}) + message);
        ServiceManager.overloadEx(code, message);
    }
}
