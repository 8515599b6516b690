package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import sdk.core.support.util.LogReporter;

/** Logs a message, then passes it with its code to {@code mousFir.overloadEx()}. */
class ErrorLogTask implements Runnable {
    final String message;
    final int code;

    ErrorLogTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        LogReporter.logVerbose(mousFir.getLogTag(), StringDecryptor.decryptWithSeed((byte) 54, new byte[]{},  new byte[]{}) + message);
        mousFir.overloadEx(code, message);
    }
}
