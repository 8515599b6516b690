/*
 * Puts the given text into the shared input view, logging it first. The view must be an EditText,
 * or the cast throws ClassCastException.
 */
package melroRex.pseSli.poRuntime;

import app.buildinfo.StringDecryptor;

import android.widget.EditText;

import melroRex.sliderModemPointer.support.logging.EventLogger;

class SetTextTask implements Runnable {
  final String text;

  SetTextTask(String text){
    this.text = text;
  }

  @Override
  public void run(){
  	EventLogger.logVerbose(paGlobal.class.getName(), StringDecryptor.decrypt(new byte[]{}, (byte)(-60), new byte[]{}) + text);
    ((EditText)paGlobal.inputView).setText(text);
  }
}
