package melroRex.sliderModemPointer.deArrayNetwork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import melroRex.pseSli.poRuntime.analytics.AdManager;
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

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Billing on the stand-in store, which answers unpaid: each job from ServiceManager, as the activity starts it. */
@RunWith(RobolectricTestRunner.class)
public class InAppBillingTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        BillingClient.addProduct("{\"productId\":\"gold_pack\",\"type\":\"inapp\",\"price\":\"$4.99\",\"price_amount_micros\":4990000,"
                + "\"price_currency_code\":\"USD\",\"title\":\"Gold pack\",\"description\":\"500 gold\"}");
        TaskQueue.resume();
        ServiceManager.resultCode = 0;
        ServiceManager.products.clear();
    }

    @After
    public void tearDown() throws InterruptedException {
        settle(() -> !ServiceManager.running);
        controller.pause().stop().destroy();
    }

    private static void settle(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches MainActivity, which starts billing; with products given, loads their details. */
    private void start(String... directProducts) throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        settle(() -> ServiceManager.billingReady && !ServiceManager.running);
        if (directProducts.length > 0) {
            ServiceManager.directProductIds.addAll(Arrays.asList(directProducts));
            ServiceManager.processPendingRequests();
            settle(() -> !ServiceManager.running);
        }
        ServiceManager.resultCode = 0;
    }

    @Test
    public void startBillingConnectsAndOwnsNothing() throws InterruptedException {
        start();
        assertNotNull(ServiceManager.billing);
        assertTrue(ServiceManager.billingReady);
        assertTrue(ServiceManager.ownedProductIds.isEmpty());
    }

    @Test
    public void skuDetailsReachTheScreen() throws InterruptedException {
        start("gold_pack");
        assertTrue(ServiceManager.skuDetailsLoaded);
        assertTrue(ServiceManager.knownProductIds.contains("gold_pack"));
        assertArrayEquals(new String[]{"$4.99", "Gold pack", "500 gold"}, ServiceManager.products.get("gold_pack"));
    }

    @Test
    public void pendingRequestsWaitForBothProductLists() throws InterruptedException {
        start();
        ServiceManager.directProductIds.add("gold_pack");
        ServiceManager.tokenProductIds.add("vip_month");
        ServiceManager.processPendingRequests();
        settle(() -> !ServiceManager.running);
        assertEquals(0, ServiceManager.latch.getCount());
        assertTrue(ServiceManager.primaryDone && ServiceManager.secondaryDone);
        assertTrue(ServiceManager.products.containsKey("gold_pack"));
    }

    @Test
    public void purchaseEndsUnpaidWithTheStoreCode() throws InterruptedException {
        start("gold_pack");
        ServiceManager.purchase("gold_pack");
        settle(() -> ServiceManager.resultCode != 0);
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, ServiceManager.resultCode);
        assertFalse(ServiceManager.ownedProductIds.contains("gold_pack"));
    }

    @Test
    public void purchaseWaitsWhileBusyAndFailsWhenNotReady() throws InterruptedException {
        start("gold_pack");
        ServiceManager.processPendingRequests();
        ServiceManager.purchase("gold_pack");
        settle(() -> ServiceManager.resultCode != 0);
        assertEquals(-2, ServiceManager.resultCode);

        settle(() -> !ServiceManager.running);
        controller.pause().stop();
        ServiceManager.resultCode = 0;
        ServiceManager.purchase("gold_pack");
        settle(() -> ServiceManager.resultCode != 0);
        assertEquals(-1, ServiceManager.resultCode);
    }

    @Test
    public void aPaidPurchaseIsKeptAndShown() throws Exception {
        start("gold_pack");
        Purchase paid = new Purchase("{\"productId\":\"gold_pack\",\"purchaseState\":1,\"orderId\":\"o1\",\"purchaseToken\":\"t1\"}", "s");
        new PurchaseManager(controller.get()).onPurchaseSuccess(paid, "t1", true);
        settle(() -> ServiceManager.ownedProductIds.contains("gold_pack"));
        assertTrue(ServiceManager.ownedProductIds.contains("gold_pack"));
        assertTrue(BillingHelper.readPurchases().contains("gold_pack"));
        assertEquals("gold_pack", ServiceManager.facility);
        // Its price, from the store's micros, goes to the event report and the analytics revenue.
        settle(() -> AdManager.getSdk().transactions().contains("gold_pack USD 1 4.99"));
        assertTrue(AdManager.getSdk().transactions().contains("gold_pack USD 1 4.99"));
        assertEquals("4.99", controller.get().getSharedPreferences("ad_session", Context.MODE_PRIVATE).getString("price", null));
    }

    @Test
    public void restoreFindsNoHistory() throws InterruptedException {
        start("gold_pack");
        ServiceManager.restorePurchases();
        settle(() -> ServiceManager.historyQueried);
        assertTrue(ServiceManager.historyQueried);
        assertTrue(ServiceManager.ownedProductIds.isEmpty());
    }

    @Test
    public void addedProductIsSavedAndReadBack() throws InterruptedException {
        start();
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
        settle(() -> ServiceManager.resultCode != 0);
        assertEquals(-2, ServiceManager.resultCode);

        AtomicReference<String> error = new AtomicReference<>();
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
        assertTrue(error.get(), error.get().contains("Connection refused"));
    }
}
