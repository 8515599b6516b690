package app.state;

import android.app.Activity;

import app.buildinfo.StringDecryptor;
import sdk.core.support.util.LogReporter;

/**
 * Permission check and request entry points; both only log.
 */
public class AdPermissionHelper {

    private static final String LOG_TAG = StringDecryptor.decrypt(new byte[]{}, (byte) -62, new byte[]{});

    /**
     * Logs an error and always returns false.
     */
    public static boolean isPermissionGranted() {
        LogReporter.logError(LOG_TAG, StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) -62));
        return false;
    }

    /**
     * Logs an error; no request is made.
     */
    public static void requestPermission(Activity context) {
        LogReporter.logError(LOG_TAG, StringDecryptor.decryptWithRandom((byte) -62, new byte[]{}, new byte[]{}));
    }
}
