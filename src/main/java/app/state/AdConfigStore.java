/*
 * Keeps ad settings in static fields shared across the process, with plain setters and getters,
 * plus one optional event listener. Most values start as empty strings, while placementId and
 * LOG_TAG are produced by StringDecryptor when the class initialises. getRegistrationId logs and
 * falls back to RegistrationIdProvider when no id is set, and notifyEvent drops events while no
 * listener is registered.
 */
package app.state;

import app.buildinfo.StringDecryptor;
import sdk.core.support.util.LogReporter;
import core.identity.runtime.RegistrationIdProvider;

/**
 * Holds ad configuration values and an optional event listener.
 */
public class AdConfigStore {

    /**
     * Decoded once at class initialisation and used as the tag for this class's log calls.
     */
    private static final String LOG_TAG = StringDecryptor.decrypt(new byte[]{}, (byte) -101, new byte[]{});

    // region Ad Configuration
    private static String adUnitId = "";
    private static String sessionToken = "";
    private static String registrationId = "";
    private static String placementId = StringDecryptor.decryptWithRandom((byte) -101, new byte[]{}, new byte[]{});
    private static String rewardedAdUnitId = "";
    // endregion

    // region Event Listener
    private static AdEventListener eventListener = null;

    /**
     * Replaces any earlier listener; passing null stops delivery of later events.
     */
    public static void setEventListener(AdEventListener listener) {
        eventListener = listener;
    }

    /**
     * Forwards an event to the listener, if one is set.
     */
    public static void notifyEvent(String key, Integer value, String message) {
        // Without a listener, events are silently dropped, not queued for a later one.
        if (eventListener != null) {
            eventListener.onEvent(key, value, message);
        }
    }
    // endregion

    // region Getters
    public static String getAdUnitId() {
        return adUnitId;
    }

    public static String getSessionToken() {
        return sessionToken;
    }

    /**
     * Falls back to the default registration id when none is set.
     */
    public static String getRegistrationId() {
        // Null and empty both count as unset, so after setRegistrationId(null) or
        // setRegistrationId("") each call logs again and asks the provider again, since the
        // default is never stored back.
        if (registrationId == null || registrationId.isEmpty()) {
            LogReporter.logInfo(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, (byte) -101, new byte[]{}));
            return RegistrationIdProvider.defaultRegistrationId();
        }
        return registrationId;
    }

    public static String getPlacementId() {
        return placementId;
    }

    public static String getRewardedAdUnitId() {
        return rewardedAdUnitId;
    }
    // endregion

    // region Setters
    public static void setAdUnitId(String id) {
        adUnitId = id;
    }

    public static void setSessionToken(String token) {
        sessionToken = token;
    }

    /**
     * No check here; null or empty is accepted and handled by getRegistrationId.
     */
    public static void setRegistrationId(String regId) {
        registrationId = regId;
    }

    public static void setPlacementId(String id) {
        placementId = id;
    }

    public static void setRewardedAdUnitId(String id) {
        rewardedAdUnitId = id;
    }
    // endregion
}
