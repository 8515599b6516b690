/*
 * Dialog button handler that reports result 0 for the shared request code held in paGlobal.
 */
package melroRex.pseSli.poRuntime;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
  final NegativeButtonTask task;
  CancelClickListener(NegativeButtonTask task){
    this.task = task;
  }

  @Override
  public void onClick(DialogInterface dialog, int whichButton) {
      paGlobal.reportResult(paGlobal.code, 0);
  }
}
