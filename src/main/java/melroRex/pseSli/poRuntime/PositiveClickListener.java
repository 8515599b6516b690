/*
 * Click listener for an error dialog's positive choice. It starts a DelayedTask on a new thread,
 * so the click handler returns at once.
 */
package melroRex.pseSli.poRuntime;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {
    final ErrorDialogTask task;

    PositiveClickListener(ErrorDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new Thread(new DelayedTask()).start();
    }
}
