/*
 * Dialog button listener that stores, in owner, the DialogHost it was built with.
 */
package solvaVo.inheritanceMeHa.overProgressTe;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final DialogHost owner;

    DialogClickListener(DialogHost host) {
        this.owner = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
