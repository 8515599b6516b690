package melroRex.directoryReflection.datagramEnumMethod;

import android.app.Activity;
import android.os.Bundle;

import melroRex.pseSli.poRuntime.databaseFo.AdSession;
import sdk.core.support.util.LogReporter;

/**
 * The app's event report: the activity's going to the front and back, and the events the app
 * sends, recorded in the ad session (AdSession) of the attached activity.
 */
public class LifecycleHooks {
    private static final String TAG = "LifecycleHooks";
    public static final String EVENT_RESUME = "resume";
    public static final String EVENT_PAUSE = "pause";
    public static final String EVENT_BACKGROUND = "background";
    static Activity activity;

    public static void attach(Activity host) {
        activity = host;
    }

    public static void onResume() {
        sendEvent(EVENT_RESUME, null);
    }

    public static void onPause() {
        sendEvent(EVENT_PAUSE, null);
    }

    /** Counts the event, and keeps its parameters when it has any. */
    public static void sendEvent(String name, Bundle params) {
        LogReporter.logInfo(TAG, name + (params == null ? "" : " " + params));
        if (activity == null) {
            return;
        }
        AdSession.getInstance().trackEvent(activity, TAG, name);
        if (params != null) {
            for (String key : params.keySet()) {
                AdSession.getInstance().recordEvent(activity, key, String.valueOf(params.get(key)));
            }
        }
    }
}
