/*
 * Calls paGlobal.ensureInit and then, if the shared dialog builder exists, shows a dialog from it
 * and marks it shown.
 */
package melroRex.pseSli.poRuntime;

import app.buildinfo.StringDecryptor;

import melroRex.sliderModemPointer.support.logging.EventLogger;

class ShowDialogTask implements Runnable {
  @Override
  public void run(){
      paGlobal.ensureInit();
      if(paGlobal.dialogBuilder != null){
      	EventLogger.logVerbose(paGlobal.class.getName(), StringDecryptor.decrypt(new byte[]{}, (byte)(-60), new byte[]{}));
        paGlobal.dialogBuilder.show();
        // Set only after show returns, so the flag stays false when the builder is null.
        paGlobal.dialogShown = true;
      }
  }
}
