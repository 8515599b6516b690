package sdk.core.support.util;

import android.os.Build;

/**
 * <p>
 * Facts about the device.
 * </p>
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
