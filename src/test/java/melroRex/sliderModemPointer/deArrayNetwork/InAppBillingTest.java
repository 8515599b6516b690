/*
 * Launches MainActivity under Robolectric, drives ServiceManager's billing jobs, and reads
 * NativeEngine's call log to see what each job reported. Timing rests on settle, which alternates
 * idling the main looper with short real sleeps until a condition holds or ten seconds pass,
 * because billing answers can come from other threads. engine() returns only the log written since
 * it was last read, so each assertion sees a single step's calls. ServiceManager's static flags
 * billingReady, running and historyQueried are the signals the tests wait on.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import engine.NativeEngine;

import melroRex.pseSli.poRuntime.analytics.AnalyticsSession;
import melroRex.sliderModemPointer.billing.BillingHelper;
import melroRex.sliderModemPointer.billing.TokenCallback;
import melroRex.pseSli.poRuntime.tasks.TaskQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Billing on the stand-in store, which answers unpaid: each job from ServiceManager, as the activity
 * starts it, checked by what reaches the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppBillingTest {
    /**
     * Set by start and stopped and destroyed in tearDown, so every test must call start.
     */
    private ActivityController<MainActivity> controller;
    /**
     * The length of NativeEngine's log already consumed; engine() moves it forward.
     */
    private int seen;

    @Before
    public void setUp() throws Exception {
        // Registers the gold_pack details that the store returns; its 4990000 price micros are
        // 4.99 USD, the amount the paid-purchase test expects as revenue.
        BillingClient.addProduct("{\"productId\":\"gold_pack\",\"type\":\"inapp\",\"price\":\"$4.99\",\"price_amount_micros\":4990000,"
                + "\"price_currency_code\":\"USD\",\"title\":\"Gold pack\",\"description\":\"500 gold\"}");
        // Resumes TaskQueue in case an earlier test left it paused.
        TaskQueue.resume();
        // Starts reading at the current end of the log, so calls made by earlier tests in this
        // process are ignored.
        seen = NativeEngine.calls().length();
    }

    /** What reached the engine since the test began, and since the last call of this. */
    private String engine() {
        String calls = NativeEngine.calls();
        // calls() is cumulative, so the substring starting at seen is the output of this step
        // only.
        String since = calls.substring(seen);
        seen = calls.length();
        return since;
    }

    private static void settleOn(String call) throws InterruptedException {
        // Records the log length now, so only a matching call made after this point ends the wait.
        int from = NativeEngine.calls().length();
        settle(() -> NativeEngine.calls().indexOf(call, from) >= 0);
    }

    @After
    public void tearDown() throws InterruptedException {
        // Waits for any billing job still running before the activity is torn down.
        settle(() -> !ServiceManager.running);
        controller.pause().stop().destroy();
    }

    private static void settle(BooleanSupplier done) throws InterruptedException {
        // A ten-second cap; when it runs out the loop stops, and the test's own assertion reports
        // the failure.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // A final idle runs whatever the last step posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches MainActivity, which starts billing; with products given, loads their details. */
    private void start(String... directProducts) throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        // Activity startup connects billing; being ready and no longer running means the
        // connection job has finished.
        settle(() -> ServiceManager.billingReady && !ServiceManager.running);
        if (directProducts.length > 0) {
            // The product IDs are queued directly, and processPendingRequests then starts the
            // detail query.
            ServiceManager.directProductIds.addAll(Arrays.asList(directProducts));
            ServiceManager.processPendingRequests();
            settle(() -> !ServiceManager.running);
        }
    }

    @Test
    public void startBillingConnectsAndReportsNoError() throws InterruptedException {
        start();
        assertNotNull(ServiceManager.billing);
        assertTrue(ServiceManager.billingReady);
        // A successful connection writes nothing to the engine.
        assertEquals("", engine());
    }

    @Test
    public void skuDetailsReachTheEngine() throws InterruptedException {
        start("gold_pack");
        assertTrue(ServiceManager.knownProductIds.contains("gold_pack"));
        // The details reach the engine as a single baLifetimeCli line holding the ID, the
        // formatted price, the title and the description.
        assertEquals("baLifetimeCli gold_pack $4.99 Gold pack 500 gold\n", engine());
    }

    @Test
    public void pendingRequestsWaitForBothProductLists() throws InterruptedException {
        start();
        ServiceManager.directProductIds.add("gold_pack");
        ServiceManager.tokenProductIds.add("vip_month");
        ServiceManager.processPendingRequests();
        settle(() -> !ServiceManager.running);
        // The latch at zero and both done flags set show that the request waited for both the
        // direct and the token product lists before it finished.
        assertEquals(0, ServiceManager.latch.getCount());
        assertTrue(ServiceManager.primaryDone && ServiceManager.secondaryDone);
        assertTrue(engine().contains("baLifetimeCli gold_pack $4.99"));
    }

    @Test
    public void purchaseEndsUnpaidWithTheStoreCode() throws InterruptedException {
        start("gold_pack");
        // Discards the detail lines, so the next read holds only the purchase outcome.
        engine();
        ServiceManager.purchase("gold_pack");
        settleOn("overloadEx");
        // The store answers the purchase unpaid, and overloadEx carries its USER_CANCELED code and
        // a message.
        assertEquals("overloadEx " + BillingClient.BillingResponseCode.USER_CANCELED + " no payment taken\n", engine());
    }

    @Test
    public void purchaseWaitsWhileBusyAndFailsWhenNotReady() throws InterruptedException {
        start("gold_pack");
        engine();
        // Starts a job so that the purchase arrives while it runs; that purchase first reports
        // overloadEx -2 with an empty message, and only the start is checked because more lines
        // may follow.
        ServiceManager.processPendingRequests();
        ServiceManager.purchase("gold_pack");
        settleOn("overloadEx");
        assertTrue(engine().startsWith("overloadEx -2 \n"));

        settle(() -> !ServiceManager.running);
        // Once the activity is paused and stopped, the same purchase reports overloadEx -1.
        controller.pause().stop();
        engine();
        ServiceManager.purchase("gold_pack");
        settleOn("overloadEx");
        assertEquals("overloadEx -1 \n", engine());
    }

    @Test
    public void aPaidPurchaseIsKeptAndShown() throws Exception {
        start("gold_pack");
        // purchaseState 1 marks the purchase as paid; the second argument, s, appears after the
        // product ID in subtypeMethod.
        Purchase paid = new Purchase("{\"productId\":\"gold_pack\",\"purchaseState\":1,\"orderId\":\"o1\",\"purchaseToken\":\"t1\"}", "s");
        engine();
        new PurchaseManager(controller.get()).onPurchaseSuccess(paid, "t1", true);
        settleOn("showFacility");
        // showFacility carries a count of 1 and the product, and subtypeMethod carries the product
        // ID, s, the product ID again, the order ID and an empty last field.
        assertEquals("showFacility 1 gold_pack\nsubtypeMethod gold_pack s gold_pack o1 \n", engine());
        // Its price, from the store's micros, goes to the event report and the analytics revenue.
        settle(() -> AnalyticsSession.getSdk().transactions().contains("gold_pack USD 1 4.99"));
        // 4990000 micros divided by 1,000,000 gives 4.99, reported with quantity 1 and currency
        // USD.
        assertTrue(AnalyticsSession.getSdk().transactions().contains("gold_pack USD 1 4.99"));
        // The same price is also stored as text in the ad_session preferences.
        assertEquals("4.99", controller.get().getSharedPreferences("ad_session", Context.MODE_PRIVATE).getString("price", null));
    }

    @Test
    public void restoredPurchasesAreOwnedWithNoNewRevenue() throws Exception {
        start("gold_pack");
        List<Purchase> owned = Arrays.asList(
                new Purchase("{\"productId\":\"gold_pack\",\"purchaseState\":1,\"orderId\":\"o1\",\"acknowledged\":true}", "s"),
                new Purchase("{\"productId\":\"coin_pack\",\"purchaseState\":1,\"orderId\":\"o2\",\"acknowledged\":true}", "s"));
        // The store owns two paid purchases: only this test gives them.
        Field client = BillingHelper.class.getDeclaredField("billingClient");
        // Replaces BillingHelper's static billingClient by reflection with a client whose purchase
        // query always answers code 0 with the two owned purchases.
        client.setAccessible(true);
        client.set(null, new BillingClient(null) {
            @Override
            public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
                listener.onQueryPurchasesResponse(BillingResult.newBuilder().setResponseCode(0).build(), owned);
            }
        });
        // The transaction count before restoring, so the test can show that restoring adds no
        // revenue.
        int revenue = AnalyticsSession.getSdk().transactions().size();
        engine();
        // Restoring twice, where each round reports both purchases again, so each subtypeMethod
        // line should appear twice.
        for (int restore = 0; restore < 2; restore++) {
            ServiceManager.restorePurchases();
            settle(() -> ServiceManager.historyQueried);
        }
        String calls = engine();
        // split with a limit of -1 keeps trailing empty pieces, so the piece count minus one is
        // the number of occurrences.
        assertEquals(2, calls.split("subtypeMethod gold_pack s gold_pack o1", -1).length - 1);
        assertEquals(2, calls.split("subtypeMethod coin_pack s coin_pack o2", -1).length - 1);
        // Neither polRaw nor overloadEx may appear for purchases that are already acknowledged.
        assertFalse(calls.contains("polRaw") || calls.contains("overloadEx"));
        assertEquals(revenue, AnalyticsSession.getSdk().transactions().size());
    }

    @Test
    public void addedProductIsSavedAndReadBack() throws InterruptedException {
        start();
        // addProduct stores the ID; after the in-memory set is cleared, the relaunch below must
        // read it back from storage.
        ServiceManager.addProduct("coin_pack");
        settle(() -> ServiceManager.tokenProductIds.contains("coin_pack"));
        controller.pause().stop().destroy();
        ServiceManager.tokenProductIds.clear();
        start();
        assertTrue(ServiceManager.tokenProductIds.contains("coin_pack"));
    }

    @Test
    public void tokenFetchFailsOnBadCredentials() throws InterruptedException {
        start();
        // No credentials are kept: the token product's purchase fails at the token.
        ServiceManager.tokenProductIds.add("vip_month");
        ServiceManager.purchase("vip_month");
        settleOn("overloadEx");
        assertTrue(engine().endsWith("overloadEx -2 \n"));

        AtomicReference<String> error = new AtomicReference<>();
        // Credentials whose token_uri points at port 1 on localhost, where nothing listens, so the
        // token request is refused.
        String refusedHere = "{\"type\":\"authorized_user\",\"client_id\":\"c\",\"client_secret\":\"s\","
                + "\"refresh_token\":\"r\",\"token_uri\":\"http://localhost:1/token\"}";
        ServiceManager.billing.fetchToken(refusedHere, new TokenCallback() {
            @Override
            public void onSuccess(String token) {
                error.set("token " + token);
            }

            @Override
            public void onError(String message) {
                error.set(message);
            }
        });
        settle(() -> error.get() != null);
        // onError's message carries the connection error; an onSuccess call would store "token …"
        // and fail this check.
        assertTrue(error.get(), error.get().contains("Connection refused"));
    }
}
