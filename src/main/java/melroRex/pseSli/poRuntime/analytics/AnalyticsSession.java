package melroRex.pseSli.poRuntime.analytics;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tenjin.android.TenjinSDK;

import melroRex.pseSli.poRuntime.AdvertisingIdFetcher;
import sdk.core.support.util.LogReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The analytics session on the Tenjin SDK: started with the main activity, connected again on
 * each return to it. The game hands its events, revenue and ad impressions to the consumers
 * below, which pass them on to the SDK.
 */
public class AnalyticsSession {
    static final String LOG_TAG = AnalyticsSession.class.getSimpleName();

    /** A plain event. */
    public static final Consumer<String> onEvent = new EventNameConsumer();
    /** An event sent once until the counter is reset. */
    public static final Consumer<String> onTrackedEvent = new TrackedEventConsumer();
    /** An event sent while none has been tracked since the counter was reset. */
    public static final Consumer<String> onUntrackedEvent = new ConditionalEventSender();
    /** An event sent now, or as soon as the session starts. */
    public static final Consumer<String> onForwardedEvent = new StringForwardConsumer();
    public static final Consumer<RevenueInfo> onRevenue = new RevenueConsumer();
    public static final Consumer<AdImpressionInfo> onAdImpression = new AdImpressionConsumer();
    public static final Consumer<String> onLog = new LogStringConsumer();
    /** A level started: resets the counter. */
    public static final Consumer<Integer> onLevelStart = new LevelStartConsumer();
    public static final Consumer<Integer> onCounterReset = new CounterResetConsumer();

    public static boolean attributionReceived = false;
    public static long lastAttributionTime = 0L;
    /** The device's advertising id, filled once the session starts. */
    public static final String[] advertisingId = {""};

    static TenjinSDK sdk;
    static boolean paused = false;
    static int trackedCount = 0;
    static final List<String> pendingEvents = new ArrayList<>();

    public static void onCreate(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new SessionStarter(activity));
    }

    public static void onPause(Activity activity) {
        paused = true;
    }

    public static void onResume(Activity activity) {
        if (sdk != null && paused) {
            paused = false;
            sdk.connect();
        }
    }

    /**
     * Connects the SDK, asks it for the attribution, sends the events that came before it and
     * fetches the advertising id.
     */
    public static synchronized void startSession(Activity activity) {
        sdk = TenjinSDK.getInstance(activity, TrackingConstants.API_KEY);
        sdk.connect();
        sdk.getAttributionInfo(new AttributionCallback());
        for (String eventName : pendingEvents) {
            sdk.eventWithName(eventName);
        }
        pendingEvents.clear();
        new Thread(new AdvertisingIdFetcher(activity, advertisingId)).start();
    }

    public static TenjinSDK getSdk() {
        return sdk;
    }

    /**
     * Whether an event may go to the SDK: none has been tracked since the counter was reset.
     * With track, this event is the one tracked.
     */
    public static synchronized boolean checkEnabled(boolean track) {
        if (trackedCount > 0) {
            return false;
        }
        if (track) {
            trackedCount++;
        }
        return true;
    }

    public static synchronized void resetCounter() {
        trackedCount = 0;
    }

    public static void trackRevenue(RevenueInfo revenueInfo) {
        if (sdk == null) {
            return;
        }
        sdk.transaction(revenueInfo.productId, revenueInfo.currency, 1, revenueInfo.revenue);
    }

    public static void logMessage(String message) {
        LogReporter.logInfo(LOG_TAG, message);
    }

    public static synchronized void forwardEvent(String eventName) {
        if (sdk == null) {
            pendingEvents.add(eventName);
            return;
        }
        sdk.eventWithName(eventName);
    }
}
