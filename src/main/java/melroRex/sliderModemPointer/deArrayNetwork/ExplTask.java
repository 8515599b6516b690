/*
 * Runnable that keeps an explanation text and a code from construction; on run it logs the text at
 * verbose level and passes both to ServiceManager.showExplanation.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import melroRex.sliderModemPointer.support.logging.EventLogger;

class ExplTask implements Runnable {
    final String explanation;

    final int code;

    ExplTask(String explanation, int code) {
        this.explanation = explanation;
        this.code = code;
    }

    @Override
    public void run() {
        // The text is appended after a string from StringDecryptor.
        EventLogger.logVerbose(ServiceManager.logTag(), StringDecryptor.decrypt(new byte[]{}, (byte) 54, new byte[]{}) + this.explanation);
        ServiceManager.showExplanation(this.code, this.explanation);
    }
}
