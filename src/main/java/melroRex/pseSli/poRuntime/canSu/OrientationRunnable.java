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
        mechanismCha.inFullscreen = true;
        mechanismCha.wasLocked = locked;

        if (mechanismCha.orientationListener != null) {
            mechanismCha.orientationListener.setInverted(locked);
        }

        boolean isCurrentOrientationLandscape = mechanismCha.isLandscape(activity.getRequestedOrientation());
        if (!locked && isCurrentOrientationLandscape) {
            WindowManager wm = (WindowManager) activity.getSystemService(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) -17));
            mechanismCha.lastRotation = wm.getDefaultDisplay().getRotation();
            LogReporter.logDebug(mechanismCha.TAG,
                            StringDecryptor.decrypt(new byte[]{}, (byte) -17, new byte[]{}) + mechanismCha.lastRotation);
        }
        mechanismCha.applyOrientation(locked);
    }
}
