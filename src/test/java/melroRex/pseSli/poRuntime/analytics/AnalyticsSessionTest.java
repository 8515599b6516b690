/*
 * Tests AnalyticsSession on Robolectric against a TenjinSDK whose connects, events, transactions
 * and impressions can be read back. Each test resets the session's static state first. It then
 * starts a session, either by launching MainActivity or directly, and feeds events through the
 * session's consumer fields or EventReporter. Only SDK entries added after the counts taken at the
 * start are compared, so earlier records do not interfere.
 */
package melroRex.pseSli.poRuntime.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tenjin.android.TenjinSDK;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import melroRex.directoryReflection.datagramEnumMethod.EventReporter;
import melroRex.pseSli.poRuntime.config.Strings;
import melroRex.pseSli.poRuntime.qualParallelAss;
import melroRex.sliderModemPointer.deArrayNetwork.MainActivity;
import melroRex.sliderModemPointer.core.storage.ValueStore;
import sdk.core.support.util.LogReporter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsSessionTest {

    Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Static fields survive between tests, so the SDK, pause flag, counter and attribution
        // flag are reset here.
        AnalyticsSession.sdk = null;
        AnalyticsSession.paused = false;
        AnalyticsSession.resetCounter();
        AnalyticsSession.attributionReceived = false;
        // The SDK reports no attribution unless a test sets one.
        TenjinSDK.setAttribution(null);
        LogReporter.appContext = activity.getApplicationContext();
    }

    @Test
    public void sessionStartsWithMainActivityAndReconnectsOnReturn() {
        // An event forwarded before any session exists must still reach the SDK once MainActivity
        // starts it, as the last event after startup.
        AnalyticsSession.onForwardedEvent.accept("before");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        TenjinSDK sdk = AnalyticsSession.getSdk();
        int connects = sdk.connects();
        List<String> events = sdk.events();
        assertEquals("before", events.get(events.size() - 1));

        controller.pause().resume();
        // Each return to the foreground connects the SDK once more.
        assertEquals(connects + 1, sdk.connects());
        controller.pause().stop().destroy();
    }

    @Test
    public void eventsRevenueAndImpressionsReachTheSdk() {
        AnalyticsSession.startSession(activity);
        TenjinSDK sdk = AnalyticsSession.getSdk();
        int events = sdk.events().size();
        int impressions = sdk.impressions().size();
        AdImpressionInfo impression = new AdImpressionInfo();
        impression.platform = "";
        impression.adData = "ad";

        AnalyticsSession.onEvent.accept("level_won");
        EventReporter.reportPurchaseValue("gems", "inapp", "shop", 1.99, "EUR");
        AnalyticsSession.onAdImpression.accept(impression);

        assertEquals("level_won", sdk.events().get(events));
        // The purchase reaches the SDK as the transaction string gems EUR 1 1.99.
        assertEquals("gems EUR 1 1.99", sdk.transactions().get(sdk.transactions().size() - 1));
        assertEquals("ad", sdk.impressions().get(impressions));
    }

    @Test
    public void aTrackedEventGoesOnceUntilTheCounterIsReset() {
        AnalyticsSession.startSession(activity);
        TenjinSDK sdk = AnalyticsSession.getSdk();
        int events = sdk.events().size();

        AnalyticsSession.onUntrackedEvent.accept("a");
        AnalyticsSession.onTrackedEvent.accept("b");
        AnalyticsSession.onTrackedEvent.accept("c");
        AnalyticsSession.onUntrackedEvent.accept("d");
        AnalyticsSession.onLevelStart.accept(2);
        AnalyticsSession.onTrackedEvent.accept("e");

        // Untracked events always pass, but a tracked one passes only once until onLevelStart
        // resets the counter, so c is dropped and e gets through.
        assertEquals(Arrays.asList("a", "b", "e"), sdk.events().subList(events, sdk.events().size()));
    }

    @Test
    public void attributionIsStoredReadBackAndReported() throws Exception {
        BlockingQueue<String> engineEvents = new ArrayBlockingQueue<>(4);
        qualParallelAss.messageListener = (tag, message) -> engineEvents.offer(tag);
        // The attribution the SDK hands back must be stored, readable as a setting, flag the
        // session and reach the engine.
        TenjinSDK.setAttribution(Collections.singletonMap("", "campaign-7"));

        AnalyticsSession.startSession(activity);

        assertEquals("campaign-7", ValueStore.getString("", null));
        assertEquals("campaign-7", Strings.getSetting("", "none"));
        assertTrue(AnalyticsSession.attributionReceived);
        // The engine event is polled for up to five seconds rather than read at once.
        assertEquals("", engineEvents.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void noAttributionStoresNothing() {
        long before = System.currentTimeMillis();

        AnalyticsSession.startSession(activity);

        // Without attribution nothing is stored and the flag stays false.
        assertNull(ValueStore.getString("", null));
        assertFalse(AnalyticsSession.attributionReceived);
        // The attempt's time is still recorded, no earlier than the test's start.
        assertTrue(AnalyticsSession.lastAttributionTime >= before);
    }
}
