package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import melroRex.sliderModemPointer.billing.BillingHelper;
import melroRex.sliderModemPointer.core.storage.KeyValueStore;
import melroRex.sliderModemPointer.core.storage.KeyValueStores;
import solvaVo.inheritanceMeHa.overProgressTe.GameActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The activity's billing and its purchase screen: started by {@link #init}, kept in step with the
 * activity's lifecycle. It loads the details of the direct (in-app) and token (subscription) products,
 * buys, adds products and restores purchases; what comes of each is reported on the activity's thread
 * to the engine, through the native methods below (results and errors, products with price, title and
 * description, owned products).
 */
public class ServiceManager {
    private static final String TAG = "ServiceManager";
    private static final String BILLING_KEY = "billingKey";

    static Activity activity;
    static BillingHelper billing;
    static boolean billingReady;
    /** Pending requests are loading: a purchase waits. */
    static boolean running;
    static boolean primaryDone;
    static boolean secondaryDone;
    static CountDownLatch latch;
    static boolean skuDetailsLoaded;
    static BillingResult lastBillingResult;
    static boolean historyQueried;
    static String skuMonthly;
    static String skuYearly;
    static String skuLifetime;
    /** The service credentials that an access token is fetched with. */
    static String billingKey;
    static String fetchedToken;
    static final List<String> directProductIds = new ArrayList<>();
    static final List<String> tokenProductIds = new ArrayList<>();
    static final List<String> knownProductIds = new ArrayList<>();
    static final List<String> ownedProductIds = new ArrayList<>();
    static final List<SkuDetails> skuDetails = new ArrayList<>();
    static final StringBuffer log = new StringBuffer();

    static String logTag() {
        return TAG;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void init(Activity activity) {
        ServiceManager.activity = activity;
        load(directProductIds, BillingHelper.readProductIds(StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 24)));
        load(tokenProductIds, BillingHelper.readProductIds(StringDecryptor.unmask(new byte[]{}, (byte) 24, new byte[]{})));
        knownProductIds.clear();
        skuDetails.clear();
        skuDetailsLoaded = false;
        activity.runOnUiThread(new BillingInitTask());
    }

    private static void load(List<String> list, List<String> saved) {
        list.clear();
        list.addAll(saved);
    }

    /** Back in front: reconnects billing, or processes the purchases owned now. */
    public static void onStart() {
        if (billing == null) {
            return;
        }
        if (billingReady) {
            billing.refreshPurchases(activity);
        } else {
            billing.startConnection(activity);
        }
    }

    /** Out of sight: billing disconnects until the next start. */
    public static void onStop() {
        if (billing != null) {
            billing.endConnection();
            billingReady = false;
        }
    }

    public static void onDestroy() {
        if (billing != null) {
            billing.release();
        }
        billing = null;
        billingReady = false;
        activity = null;
    }

    /** Billing takes no activity results: tells the caller that none was handled here. */
    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    static String loadBillingKey(Context context) {
        KeyValueStore store = KeyValueStores.open(context.getPackageName());
        return store == null ? "" : store.getString(BILLING_KEY, "");
    }

    /** Loads the details of the direct and token products, unless they are loading already. */
    public static void processPendingRequests() {
        if (running) {
            return;
        }
        running = true;
        post(new PendingRequestsTask());
    }

    static void processPrimaryRequests(Activity activity) {
        for (String productId : directProductIds) {
            BillingHelper.addInAppSku(productId);
        }
        billing.queryInAppSkuDetails(activity, new BillingListener());
    }

    static void processSecondaryRequests(Activity activity) {
        for (String productId : tokenProductIds) {
            BillingHelper.addSubsSku(productId);
        }
        billing.querySubsSkuDetails(activity, new BillingListener());
    }

    public static void purchase(String sku) {
        post(new PurchaseQueryTask(sku));
    }

    public static void addProduct(String productId) {
        post(new ProductRegistrar(productId));
    }

    /** Restores the known products' purchases and reads the purchase history. */
    public static void restorePurchases() {
        if (billing == null || !billingReady) {
            notifyError(-1, "billing not ready");
            return;
        }
        historyQueried = false;
        billing.restorePurchases(activity, knownProductIds, null);
        billing.queryPurchaseHistory(new PurchaseHistoryHandler());
    }

    static void appendLog(String message) {
        log.append(message).append('\n');
    }

    static void addSkuDetails(SkuDetails details) {
        for (int i = skuDetails.size() - 1; i >= 0; i--) {
            if (skuDetails.get(i).getSku().equals(details.getSku())) {
                skuDetails.remove(i);
            }
        }
        skuDetails.add(details);
        if (!knownProductIds.contains(details.getSku())) {
            knownProductIds.add(details.getSku());
        }
    }

    static void handleHistoryRecord(PurchaseHistoryRecord record) {
        post(new PurchaseRecordTask(record));
    }

    /** The history is read: the purchases owned now are reported too. */
    static void onHistoryQueried() {
        billing.queryPurchases(activity, new PurchasesListener((GameActivity) activity));
    }

    /** A bought purchase: kept among the bought products and reported. */
    static void processPurchase(Purchase purchase) {
        if (purchase.getProducts().size() > 0) {
            post(new PurchaseSyncTask(purchase, purchase.getProducts().get(0)));
        }
    }

    static void reportPurchaseState(int state, String message) {
        post(new ExplTask(message, state));
    }

    static void onPurchaseError(int code, String message) {
        post(new ErrorLogTask(message, code));
    }

    static void onAddProductError(int code, String message) {
        post(new ResultReporter(message, code));
    }

    static void notifyError(int code, String message) {
        post(new ResultReporter(message, code));
    }

    /** The outcome of a purchase: told to the engine. */
    static native void overloadEx(int code, String message);

    /** An error outside a purchase: told to the engine. */
    static native void polRaw(int code, String message);

    static native void showExplanation(int code, String explanation);

    static native void showFacility(int code, String name);

    static native void setHeaderTexts(String title, String second, String third);

    /** A product's details: told to the engine. */
    static native void baLifetimeCli(String sku, String price, String title, String description);

    /** A purchase to report: its product is owned. */
    static native void subtypeMethod(String data, String signature, String sku, String orderId, String payload);
}
