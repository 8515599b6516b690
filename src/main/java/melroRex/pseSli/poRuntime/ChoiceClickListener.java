/*
 * Dialog button handler that reports result 2 for the shared request code held in paGlobal.
 */
package melroRex.pseSli.poRuntime;

import android.content.DialogInterface;

class ChoiceClickListener implements DialogInterface.OnClickListener {
  final PositiveButtonTask task;
  ChoiceClickListener(PositiveButtonTask task){
    this.task = task;
  }

  @Override
  public void onClick(DialogInterface dialog, int whichButton) {
      paGlobal.reportResult(paGlobal.code, 2);
  }
}
