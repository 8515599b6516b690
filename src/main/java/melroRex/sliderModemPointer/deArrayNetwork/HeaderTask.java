/*
 * Runnable that keeps three header strings. On run it replaces any null or empty one with "", logs
 * each at info level between two verbose lines, and passes them to ServiceManager.setHeaderTexts.
 * That method therefore never gets null from here.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import android.text.TextUtils;

import melroRex.sliderModemPointer.support.logging.EventLogger;

class HeaderTask implements Runnable {
    final String thirdText;

    final String secondText;

    final String title;

    HeaderTask(String title, String secondText, String thirdText) {
        this.title = title;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public void run() {
        String thirdValue;
        String secondValue;
        // TextUtils.isEmpty is true for both null and "", so a null title also ends up as "".
        String title = "";
        if (!TextUtils.isEmpty(this.title)) {
            title = this.title;
        }
        // Example: a null secondText gives secondValue "", and "B" stays "B".
        if (!TextUtils.isEmpty(this.secondText)) {
            secondValue = this.secondText;
        } else {
            secondValue = "";
        }
        if (!TextUtils.isEmpty(this.thirdText)) {
            thirdValue = this.thirdText;
        } else {
            thirdValue = "";
        }
        EventLogger.logVerbose(ServiceManager.logTag(), StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 53));
        EventLogger.logInfo(ServiceManager.logTag(), StringDecryptor.decryptByteFirst((byte) 53, new byte[]{}, new byte[]{}) + title);
        EventLogger.logInfo(ServiceManager.logTag(), StringDecryptor.decrypt(new byte[]{}, (byte) 53, new byte[]{}) + secondValue);
        EventLogger.logInfo(ServiceManager.logTag(), StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 53) + thirdValue);
        // The arguments follow the constructor order: title, second text, then third text.
        ServiceManager.setHeaderTexts(title, secondValue, thirdValue);
        // This closing verbose line is logged only if setHeaderTexts returns without throwing.
        EventLogger.logVerbose(ServiceManager.logTag(), StringDecryptor.decrypt(new byte[]{}, (byte) 53, new byte[]{}));
    }
}
