/*
 * Keeps the activity's requested screen orientation in step with the orientation its manifest
 * declares, or with a locked flag restored for fullscreen, and tracks the display size. initialize
 * reads the saved flags, measures the display, applies the orientation and sets up an
 * accelerometer listener. registerSensor attaches that listener and unregisterSensor detaches it;
 * unregisterSensor also records the display rotation that applyOrientation later uses to choose
 * landscape or reverse landscape. All state is static and shared between calls. requestLock either
 * records a pending lock while allowed is set, or posts an OrientationRunnable to the UI thread.
 */
package melroRex.pseSli.poRuntime.canSu;

import app.buildinfo.StringDecryptor;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.core.text.TextUtilsCompat;

import melroRex.pseSli.poRuntime.qualParallelAss;
import sdk.core.support.util.LogReporter;

import java.util.Locale;

public class OrientationManager {

    /**
     * Created by initialize. registerSensor and unregisterSensor attach and detach it, so both
     * need initialize to have run first, since it also sets sensorManager.
     */
    static OrientationListener orientationListener;

    private static SensorManager sensorManager;
    private static Sensor rotationSensor;
    private static int displayWidth;

    private static int displayHeight;

    private static boolean orientationLocked = false;
    /**
     * allowed picks requestLock's path. pendingLock keeps the lockCurrent value that requestLock
     * records while allowed is true.
     */
    private static boolean allowed = false;
    private static boolean pendingLock = false;

    /**
     * Set from the saved bundle or by restoreState. While inFullscreen is true,
     * readManifestLandscape answers wasLocked instead of reading the manifest.
     */
    static boolean inFullscreen = false;
    static boolean wasLocked;
    /**
     * Display rotation that unregisterSensor saves during a landscape request, used by
     * applyOrientation. It starts at 0, which equals Surface.ROTATION_0.
     */
    static int lastRotation;

    static final String TAG = OrientationManager.class.getSimpleName();

    public static void setOrientationLocked(boolean locked) {
        orientationLocked = locked;
    }

    public static void setAllowed(boolean allowed) {
        OrientationManager.allowed = allowed;
    }

    public static boolean isOrientationLocked() {
        return orientationLocked;
    }

    /**
     * True when the default locale lays out text right to left, as for Arabic or Hebrew.
     */
    public static boolean isRtl() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static void applyOrientation(boolean landscape) {
        Activity activity = qualParallelAss.getCurrentActivity();
        LogReporter.logInfo(TAG,
                        StringDecryptor.decryptRaw((byte) -19, new byte[]{}, new byte[]{}) + lastRotation);
        LogReporter.logInfo(TAG,
                        StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) -19) + landscape);

        int orientation;
        if (landscape) {
            // Rotation 0 or 90 keeps normal landscape; 180 or 270 turns it around. For example,
            // lastRotation ROTATION_270 requests SCREEN_ORIENTATION_REVERSE_LANDSCAPE.
            orientation = (lastRotation == Surface.ROTATION_0 || lastRotation == Surface.ROTATION_90) ?
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        // With no current activity, the orientation is chosen and logged but not applied.
        if (activity != null) {
            activity.setRequestedOrientation(orientation);
        }

        LogReporter.logInfo(TAG,
                        StringDecryptor.decrypt(new byte[]{}, (byte) -19, new byte[]{}) + landscape);
    }

    public static void registerSensor(Activity activity) {
        sensorManager.registerListener(orientationListener, rotationSensor, SensorManager.SENSOR_DELAY_UI);
    }

    public static void updateDisplaySize(int firstSide, int secondSide) {
        boolean manifestIsLandscape = readManifestLandscape();

        final boolean sidesAreLandscape = firstSide >= secondSide;
        // Swaps the sides so their shape matches the manifest. With a landscape manifest, (1080,
        // 1920) becomes width 1920 and height 1080.
        if (manifestIsLandscape != sidesAreLandscape) {
            int temp = firstSide;
            firstSide = secondSide;
            secondSide = temp;
        }

        Activity activity = qualParallelAss.getCurrentActivity();
        boolean isCurrentOrientationLandscape = isLandscape(activity.getRequestedOrientation());
        LogReporter.logInfo(TAG,
                        StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) -19) + isCurrentOrientationLandscape);

        displayWidth = firstSide;
        displayHeight = secondSide;

        LogReporter.logInfo(TAG,
                        StringDecryptor.decryptRaw((byte) -19, new byte[]{}, new byte[]{}) + displayWidth +
                        StringDecryptor.decrypt(new byte[]{}, (byte) -19, new byte[]{}) + displayHeight);

        // After the swap this equals manifestIsLandscape, except that equal sides count as
        // landscape. A mismatch with the activity's requested orientation reapplies the manifest's
        // orientation.
        final boolean isNewOrientationLandscape = firstSide >= secondSide;
        if (isNewOrientationLandscape != isCurrentOrientationLandscape) {
            applyOrientation(manifestIsLandscape);
        }
    }

    public static void requestLock(boolean lockCurrent) {
        LogReporter.logInfo(TAG,
                        StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) -19));

        // While allowed is set, nothing changes on screen: the request is only recorded as pending
        // and the state marked locked.
        if (allowed) {
            pendingLock = lockCurrent;
            orientationLocked = true;
            LogReporter.logError(TAG,
                            StringDecryptor.decryptRaw((byte) -19, new byte[]{}, new byte[]{}));
            return;
        }

        orientationLocked = false;
        // Set before the activity check, so it stays true even when no activity is found and
        // nothing is posted.
        restoring = true;

        LogReporter.logInfo(TAG,
                        StringDecryptor.decryptRaw((byte) -19, new byte[]{}, new byte[]{}) + lockCurrent);
        Activity activity = qualParallelAss.getCurrentActivity();
        if (activity == null) return;

        // OrientationRunnable does the change on the activity's UI thread with the lockCurrent
        // flag.
        activity.runOnUiThread(new OrientationRunnable(lockCurrent, activity));
    }

    public static void unregisterSensor(Activity activity) {
        LogReporter.logInfo(TAG,
                        StringDecryptor.decrypt(new byte[]{}, (byte) -19, new byte[]{}));
        boolean isCurrentOrientationLandscape = isLandscape(activity.getRequestedOrientation());
        // Only a landscape request records the rotation, so lastRotation keeps the last landscape
        // rotation through portrait phases.
        if (isCurrentOrientationLandscape) {
            WindowManager wm = (WindowManager) activity.getSystemService(
                    StringDecryptor.decryptRaw((byte) -19, new byte[]{}, new byte[]{}));
            lastRotation = wm.getDefaultDisplay().getRotation();
            LogReporter.logInfo(TAG,
                            StringDecryptor.decrypt(new byte[]{}, (byte) -19, new byte[]{}) + lastRotation);
        }
        sensorManager.unregisterListener(orientationListener);
    }

    public static boolean readManifestLandscape() {
        Activity activity = qualParallelAss.getCurrentActivity();
        if (activity == null) return false;
        // A restored fullscreen state takes precedence over the manifest's declared orientation.
        if (inFullscreen) {
            return wasLocked;
        }
        // Reads the screenOrientation the manifest declares for this activity; a missing component
        // is logged and counts as not landscape.
        try {
            ActivityInfo ai = activity.getPackageManager()
                    .getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            return isLandscape(ai.screenOrientation);
        } catch (PackageManager.NameNotFoundException e) {
            LogReporter.logDebug(TAG, StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) -19) + e.getMessage());
            return false;
        }
    }

    public static int getDisplayHeight() {
        return displayHeight;
    }

    public static void setPendingLock(boolean pendingLock) {
        OrientationManager.pendingLock = pendingLock;
    }

    public static int getDisplayWidth() {
        return displayWidth;
    }

    /**
     * Only the four landscape constants count. Sensor, unspecified and portrait values, for
     * example SCREEN_ORIENTATION_SENSOR, give false.
     */
    public static boolean isLandscape(int orientation) {
        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                return true;

            default:
                return false;
        }
    }

    public static void initialize(Activity activity, Bundle savedInstanceState) {
        // The flags are restored before readManifestLandscape runs below, so a saved fullscreen
        // state decides the first orientation.
        if (savedInstanceState != null) {
            inFullscreen = savedInstanceState.getBoolean(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) -19));
            wasLocked = savedInstanceState.getBoolean(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) -19));

            LogReporter.logInfo(TAG,
                            StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) -19) + inFullscreen);
            LogReporter.logInfo(TAG,
                            StringDecryptor.decrypt(new byte[]{}, (byte) -19, new byte[]{}) + wasLocked);
        }

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The first size comes straight from the display metrics; updateDisplaySize later swaps
        // the sides to match the manifest.
        displayHeight = dm.heightPixels;
        displayWidth = dm.widthPixels;
        boolean manifestIsLandscape = readManifestLandscape();
        applyOrientation(manifestIsLandscape);

        OrientationHandler handler = new OrientationHandler(activity);
        sensorManager = (SensorManager) activity.getSystemService(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) -19));
        // The sensor watched is the device's default accelerometer, reported at UI delay once
        // registerSensor attaches the listener.
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        orientationListener = new OrientationListener(handler);
        // The listener starts with the same landscape flag that was just applied to the activity.
        orientationListener.setLandscape(manifestIsLandscape);
    }

    public static boolean isPendingLock() {
        return pendingLock;
    }

    public static boolean isAllowed() {
        return allowed;
    }

    /**
     * Set true by requestLock on its path that is taken when allowed is false.
     */
    public static boolean restoring;

    /**
     * Sets the same two flags that initialize reads from the bundle. They take effect on the next
     * readManifestLandscape call.
     */
    public static void restoreState(boolean inFullscreen, boolean wasLocked) {
        OrientationManager.inFullscreen = inFullscreen;
        OrientationManager.wasLocked = wasLocked;
        LogReporter.logDebug(TAG,
                        StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) -19) + OrientationManager.inFullscreen);
        LogReporter.logDebug(TAG,
                        StringDecryptor.decryptRaw((byte) -19, new byte[]{}, new byte[]{}) + OrientationManager.wasLocked);
    }
}
