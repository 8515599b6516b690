/*
 * Runnable that keeps a facility name and a code from construction; on run it logs the name at
 * verbose level and passes both to ServiceManager.showFacility.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import melroRex.sliderModemPointer.support.logging.EventLogger;

class FacilityTask implements Runnable {
    final String facilityName;
    final int code;

    FacilityTask(String name, int code) {
        this.facilityName = name;
        this.code = code;
    }

    @Override
    public void run() {
        // The name is appended after a string from StringDecryptor.
        EventLogger.logVerbose(ServiceManager.logTag(), StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 54) + this.facilityName);
        ServiceManager.showFacility(this.code, this.facilityName);
    }
}
