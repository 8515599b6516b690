/*
 * Click listener for an error dialog's negative choice. It dismisses the dialog and holds the
 * ErrorDialogTask it was made for.
 */
package melroRex.pseSli.poRuntime;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
    final ErrorDialogTask task;

    NegativeClickListener(ErrorDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
