package melroRex.pseSli.poRuntime;

import android.content.DialogInterface;

class ChoiceClickListener implements DialogInterface.OnClickListener {
  final SetTitleTask task;
  ChoiceClickListener(SetTitleTask task){
    this.task = task;
  }

  @Override
  public void onClick(DialogInterface dialog, int whichButton) {
      paGlobal.reportResult(paGlobal.code, 2);
  }
}
