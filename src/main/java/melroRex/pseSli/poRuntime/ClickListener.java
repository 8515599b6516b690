/*
 * Dialog button handler that reports result 1 for the dialog code currently held in paGlobal.code.
 */
package melroRex.pseSli.poRuntime;

import android.content.DialogInterface;

class ClickListener implements DialogInterface.OnClickListener {
    final NeutralButtonTask task;

    ClickListener(NeutralButtonTask task) {
        this.task = task;
    }

    public void onClick(DialogInterface dlg, int which) {
        paGlobal.reportResult(paGlobal.code, 1);
    }
}
