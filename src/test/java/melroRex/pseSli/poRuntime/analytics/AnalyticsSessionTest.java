package melroRex.pseSli.poRuntime.analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tenjin.android.TenjinSDK;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsSessionTest {

    Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.sdk = null;
        AdManager.paused = false;
        AdManager.resetCounter();
    }

    @Test
    public void sessionStartsWithTheActivityAndReconnectsOnReturn() {
        AdManager.onForwardedEvent.accept("before");
        AdManager.onCreate(activity);
        shadowOf(Looper.getMainLooper()).idle();
        TenjinSDK sdk = AdManager.getSdk();
        int connects = sdk.connects();
        List<String> events = sdk.events();
        assertEquals("before", events.get(events.size() - 1));

        AdManager.onResume(activity);
        assertEquals(connects, sdk.connects());
        AdManager.onPause(activity);
        AdManager.onResume(activity);
        assertEquals(connects + 1, sdk.connects());
    }

    @Test
    public void eventsRevenueAndImpressionsReachTheSdk() {
        AdManager.startSession(activity);
        TenjinSDK sdk = AdManager.getSdk();
        int events = sdk.events().size();
        int impressions = sdk.impressions().size();
        RevenueInfo revenue = new RevenueInfo();
        revenue.productId = "gems";
        revenue.currency = "EUR";
        revenue.revenue = 1.99;
        AdImpressionInfo impression = new AdImpressionInfo();
        impression.platform = "";
        impression.adData = "ad";

        AdManager.onEvent.accept("level_won");
        AdManager.onRevenue.accept(revenue);
        AdManager.onAdImpression.accept(impression);

        assertEquals("level_won", sdk.events().get(events));
        assertEquals("gems EUR 1 1.99", sdk.transactions().get(sdk.transactions().size() - 1));
        assertEquals("ad", sdk.impressions().get(impressions));
    }

    @Test
    public void aTrackedEventGoesOnceUntilTheCounterIsReset() {
        AdManager.startSession(activity);
        TenjinSDK sdk = AdManager.getSdk();
        int events = sdk.events().size();

        AdManager.onUntrackedEvent.accept("a");
        AdManager.onTrackedEvent.accept("b");
        AdManager.onTrackedEvent.accept("c");
        AdManager.onUntrackedEvent.accept("d");
        AdManager.onLevelStart.accept(2);
        AdManager.onTrackedEvent.accept("e");

        assertEquals(Arrays.asList("a", "b", "e"), sdk.events().subList(events, sdk.events().size()));
    }
}
