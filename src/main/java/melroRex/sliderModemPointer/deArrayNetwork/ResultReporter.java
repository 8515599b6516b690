/*
 * A Runnable that logs msg as a warning, then passes code and msg to ServiceManager.polRaw.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import sdk.core.support.util.LogReporter;

class ResultReporter implements Runnable {
    final String msg;
    final int code;
    ResultReporter(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    @Override
    public void run() {
        LogReporter.logWarning(ServiceManager.logTag(), StringDecryptor.decrypt((byte) 54, new byte[]{}, new byte[]{}) + msg);
        ServiceManager.polRaw(code, msg);
    }
}
