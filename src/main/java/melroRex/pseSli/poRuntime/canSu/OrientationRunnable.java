/*
 * Switches into fullscreen with a given lock flag by storing the flag and fullscreen state in
 * OrientationManager's static fields. It also passes the flag to the shared listener. When
 * unlocked over a landscape request, it saves the display rotation, then calls applyOrientation.
 */
package melroRex.pseSli.poRuntime.canSu;

import app.buildinfo.StringDecryptor;

import android.app.Activity;
import android.view.WindowManager;

import sdk.core.support.util.LogReporter;

class OrientationRunnable implements Runnable {

    final boolean locked;
    final Activity activity;

    OrientationRunnable(boolean locked, Activity activity) {
        this.locked = locked;
        this.activity = activity;
    }

    @Override
    public void run() {
        OrientationManager.inFullscreen = true;
        OrientationManager.wasLocked = locked;

        if (OrientationManager.orientationListener != null) {
            OrientationManager.orientationListener.setLandscape(locked);
        }

        // The requested orientation, not the physical one, decides whether the rotation is saved.
        boolean isCurrentOrientationLandscape = OrientationManager.isLandscape(activity.getRequestedOrientation());
        if (!locked && isCurrentOrientationLandscape) {
            // The service name comes from a decrypted string, and the result is cast to
            // WindowManager.
            WindowManager wm = (WindowManager) activity.getSystemService(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) -17));
            OrientationManager.lastRotation = wm.getDefaultDisplay().getRotation();
            LogReporter.logDebug(OrientationManager.TAG,
                            StringDecryptor.decrypt(new byte[]{}, (byte) -17, new byte[]{}) + OrientationManager.lastRotation);
        }
        // Called last, so the static fields above are already updated.
        OrientationManager.applyOrientation(locked);
    }
}
