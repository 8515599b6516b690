/*
 * Sets the shared dialog builder's message to the given text after paGlobal.ensureInit, and logs
 * the text first.
 */
package melroRex.pseSli.poRuntime;

import app.buildinfo.StringDecryptor;

import melroRex.sliderModemPointer.support.logging.EventLogger;

class SetMessageTask implements Runnable {
  final String message;
  SetMessageTask(String message){
    this.message = message;
  }

  @Override
  public void run(){
      paGlobal.ensureInit();
      EventLogger.logVerbose(paGlobal.class.getName(), StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte)(-60)) + message);
      // The message takes effect on the dialog built from this builder afterwards.
      paGlobal.dialogBuilder.setMessage(message);
  }

}
