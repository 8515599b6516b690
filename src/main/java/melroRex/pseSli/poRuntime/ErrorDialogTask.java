/*
 * Builds an alert dialog titled with the app's own icon and label, with a localized message and
 * two localized buttons wired to NegativeClickListener and PositiveClickListener. If the activity
 * is still alive, it shows the dialog, resizes its width to a share of the screen, and then tells
 * the optional state listener. If the activity is finishing, nothing is shown and only a log line
 * is written.
 */
package melroRex.pseSli.poRuntime;

import app.buildinfo.StringDecryptor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import melroRex.sliderModemPointer.support.logging.EventLogger;

class ErrorDialogTask implements Runnable {
  @Override
    public void run(){
    // The activity comes from shared static state and supplies the package manager, the localizing
    // context and the window service.
    final Activity activity = qualParallelAss.getActivity();
    PackageManager pm = activity.getPackageManager();
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setIcon(pm.getApplicationIcon(activity.getApplicationInfo()));
    builder.setTitle(pm.getApplicationLabel(activity.getApplicationInfo()));
    builder.setMessage(interfaceInPe.localize(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte)(-108)), activity));
    // A non-cancelable dialog is not dismissed by the back key or an outside touch, so it closes
    // only through one of its two buttons.
    builder.setCancelable(false);
    builder.setNegativeButton(interfaceInPe.localize(StringDecryptor.decryptByteFirst((byte)(-108), new byte[]{}, new byte[]{}), activity), new NegativeClickListener(this));
    builder.setPositiveButton(interfaceInPe.localize(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte)(-108)), activity), new PositiveClickListener(this));

    final Dialog dialog = builder.create();
    // Showing a dialog on a finishing activity can fail because its window is going away, so that
    // case is skipped.
    if(!activity.isFinishing()){
        EventLogger.logVerbose(StringDecryptor.decryptByteFirst((byte)(-108), new byte[]{}, new byte[]{}), StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte)(-108)) + activity.isFinishing());

        // Any exception from showing or resizing is only logged; the listener call after this
        // block still runs.
        try{
          dialog.show();

            // size the dialog to a share of the screen width
            WindowManager wm = (WindowManager) activity.getSystemService(StringDecryptor.decrypt(new byte[]{}, (byte)(-108), new byte[]{}));
            DisplayMetrics displaymetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displaymetrics);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            int height = displaymetrics.heightPixels;
            int width = displaymetrics.widthPixels;
            // Taller than wide gets 90% of the width, otherwise 50%; for example, 1080x1920 gives
            // 972, 1920x1080 gives 960, and a square screen takes the 50% branch.
            if (height > width) {
                // The cast truncates toward zero, so a fractional pixel width is dropped.
                params.width = (int) (width * 0.9);
            }
            else{
                params.width = (int) (width * 0.5);
            }
            EventLogger.logVerbose(StringDecryptor.decryptByteFirst((byte)(-108), new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, (byte)(-108), new byte[]{}) + displaymetrics.widthPixels + StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte)(-108)) + params.width);
            // The changed width only takes effect once the attributes are written back to the
            // window.
            dialog.getWindow().setAttributes(params);
        }
        catch(Exception e) {
          EventLogger.logVerbose(StringDecryptor.decryptByteFirst((byte)(-108), new byte[]{}, new byte[]{}), StringDecryptor.decryptByteFirst((byte)(-108), new byte[]{}, new byte[]{}) + e.toString());
          EventLogger.logDebug(StringDecryptor.decryptByteFirst((byte)(-108), new byte[]{}, new byte[]{}), e.getMessage());
        }

      // The listener is optional and is notified whether or not showing succeeded.
      if (interfaceInPe.stateListener != null) {
        interfaceInPe.stateListener.contextLevel();
      }

    }
    else{
      EventLogger.logVerbose(StringDecryptor.decryptByteFirst((byte)(-108), new byte[]{}, new byte[]{}), StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte)(-108)) + activity.isFinishing());
    }
  }
}
