/*
 * Shows a non-cancelable dialog whose positive button passes the same Context to
 * AppController.onConfirm and whose negative button only dismisses it. The single instance comes
 * from DialogHelperHolder, which the JVM initialises on the first call to getInstance.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import melroRex.sliderModemPointer.support.control.AppController;

public class DialogHelper {
 
    /**
     * The holder class, and with it the instance, is initialised only when this first runs, and
     * the JVM's class initialisation does that once.
     */
    public static DialogHelper getInstance() {
        return DialogHelperHolder.instance;
    }
 
    public void showDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(StringDecryptor.decrypt(new byte[]{},   (byte) 7, new byte[]{}));
        alertDialogBuilder.setPositiveButton(StringDecryptor.decrypt(new byte[]{},   (byte) 7, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        AppController.getInstance().onConfirm(context);
                    }
                });
        alertDialogBuilder.setNegativeButton(StringDecryptor.decrypt(new byte[]{},   (byte) 7, new byte[]{}),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        Dialog alertDialog = alertDialogBuilder.create();
        // Back press and outside touches do not close the dialog, so the user must pick one of the
        // two buttons.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
}
