/*
 * Task that waits half a second and then calls the app controller's dispatch with null.
 */
package melroRex.pseSli.poRuntime;

import app.buildinfo.StringDecryptor;

import sdk.core.support.util.LogReporter;
import melroRex.sliderModemPointer.support.control.AppController;

class DelayedTask implements Runnable {

    public void run() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            LogReporter.logDebug(StringDecryptor.decryptSeeded((byte)0x94, new byte[]{}, new byte[]{}), e.getMessage());
        }
        AppController.getInstance().dispatch(null);
    }
}
