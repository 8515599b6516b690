/*
 * Stand-in for Google Play services' AdvertisingIdClient: no Play services here. It answers with
 * the advertising id this device holds (none until one is set).
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {

    private static String deviceId;

    /** The advertising id this device holds. */
    public static synchronized void setAdvertisingId(String id) {
        deviceId = id;
    }

    public static synchronized Info getAdvertisingIdInfo(Context context) {
        return new Info(deviceId);
    }

    public static final class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
