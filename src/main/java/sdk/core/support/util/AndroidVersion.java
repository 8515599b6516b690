package sdk.core.support.util;

import android.content.Context;
import android.os.Build;

/**
 * <p>
 * The device's Android version, and whether it meets the app's minimum.
 * </p>
 */
public final class AndroidVersion {

    private AndroidVersion() {
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isSupported(Context context) {
        return getSdkInt() >= context.getApplicationInfo().minSdkVersion;
    }
}
