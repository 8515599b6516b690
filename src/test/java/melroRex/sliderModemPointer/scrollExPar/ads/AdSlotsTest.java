/*
 * Checks how GameAds picks, loads and reports ad slots, and how its cooldown reads the config.
 * Each test registers AdSlot objects in the static map GameAds.slots, calls GameAds.prepare (and
 * sometimes start) with a real GameActivity, then drives GameAds.ads or AdManager and checks load
 * counts, loaded state and whether a ready ad is reported. The registry, the current activity and
 * the config all live in statics that outlive one test, so setUp and tearDown empty them around
 * every test.
 */
package melroRex.sliderModemPointer.scrollExPar.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import mediation.sdk.core.slot.AdSlot;

import melroRex.pseSli.poRuntime.config.Strings;
import melroRex.sliderModemPointer.scrollExPar.LifecycleDispatcher;
import melroRex.sliderModemPointer.scrollExPar.GameAds;
import sdk.core.support.util.LogReporter;
import solvaVo.inheritanceMeHa.overProgressTe.GameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {

    GameActivity form;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it is a running activity
        // that slots can load against.
        form = Robolectric.buildActivity(GameActivity.class).setup().get();
        // LogReporter takes its context from this static field, so it is set before any code under
        // test runs.
        LogReporter.appContext = form.getApplicationContext();
        // Both are statics shared by every test in the class; without clearing them, slots and the
        // activity from an earlier test would still be seen.
        GameAds.slots.clear();
        GameAds.currentActivity = null;
    }

    @After
    public void tearDown() {
        // A test that puts config entries would otherwise leave them for the next one.
        Strings.currentConfig().clear();
    }

    /**
     * Registers the new slot under its name, replacing any slot already there, and returns it so
     * the test can score it and read its loads.
     */
    static AdSlot slot(String name, boolean enabled, boolean filled) {
        AdSlot slot = new AdSlot(name, enabled, 2, filled);
        GameAds.slots.put(name, slot);
        return slot;
    }

    @Test
    public void startLoadsTheEnabledSlotsOneIsReadyTillTheActivityGoes() {
        AdSlot on = slot("on", true, true);
        AdSlot off = slot("off", false, true);

        // Every test here calls prepare before start or before using GameAds.ads.
        GameAds.prepare(form);
        GameAds.start(form);

        assertTrue(on.isLoaded(form));
        assertFalse(off.isLoaded(form));
        assertTrue(GameAds.ads.hasReadyAd());
        // The slot was loaded, yet after the destroy callback no ready ad is reported.
        LifecycleDispatcher.onDestroy();
        assertFalse(GameAds.ads.hasReadyAd());
    }

    @Test
    public void aRequestLoadsEachLevelsBestSlotAndARetryLoadsTheRest() {
        GameAds.prepare(form);
        GameAds.start(form);
        // Runs whatever start posted to the main looper while the registry is still empty, so only
        // the loadAds call below loads the slots added next.
        shadowOf(Looper.getMainLooper()).idle();
        AdSlot low = slot("low", true, true);
        AdSlot best = slot("best", true, false);
        AdSlot bestAtSeven = slot("seven", true, false);
        // a disabled slot scores highest at level 2, but cannot load: the best enabled one loads
        AdSlot off = slot("off", false, true);
        off.setScore(2, 5.0);
        low.setScore(2, 0.5);
        best.setScore(2, 2.0);
        bestAtSeven.setScore(7, 3.0);

        // Per level the best enabled slot loads: at level 2, off (5.0) is disabled, best (2.0)
        // beats low (0.5); at level 7 only seven (3.0) is scored. So best and seven load once
        // each, off and low not at all.
        GameAds.ads.loadAds(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, best.loads());
        assertEquals(0, off.loads());
        assertEquals(1, bestAtSeven.loads());
        assertEquals(0, low.loads());
        // Both slots that loaded were created unfilled, so none is ready yet.
        assertFalse(GameAds.ads.hasReadyAd());

        // The retry loads low, the slot passed over above; it was created filled, so it now
        // reports loaded.
        GameAds.ads.retryLoad(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(low.isLoaded(form));
    }

    @Test
    public void aSlotAtItsRetryLimitIsResetAndReloaded() {
        GameAds.prepare(form);
        AdSlot slot = slot("s", true, false);
        // Two loads of a slot that is still unfilled; filling it afterwards makes it ready, and
        // its retry count then reads 0.
        slot.load(form);
        slot.load(form);
        slot.setFilled(true);

        assertTrue(GameAds.ads.hasReadyAd());
        assertEquals(0, slot.getRetryCount());
    }

    @Test
    public void noShowInsideTheCooldownFromTheConfig() {
        long now = System.currentTimeMillis();
        Strings.currentConfig().put("", "5");
        // This AdSlot is a different class from the imported one and is named in full; its start
        // time is what the cooldown is counted from. With the value "5", a start 3000 ms ago is
        // inside the cooldown and 6000 ms ago is past it.
        vendor.sdk.ads.timing.AdSlot.setStartTime(now - 3000);
        assertFalse(AdManager.isCooldownElapsed());
        vendor.sdk.ads.timing.AdSlot.setStartTime(now - 6000);
        assertTrue(AdManager.isCooldownElapsed());

        // a cooldown that is no number: one second
        Strings.currentConfig().put("", "x");
        assertTrue(AdManager.isCooldownElapsed());
        // A value that is no number leaves a cooldown of 1000 ms, so the start 6000 ms ago counts
        // as elapsed.
        assertEquals(1000L, AdManager.cooldownMillis);
    }
}
