package melroRex.sliderModemPointer.billing;

import app.buildinfo.StringDecryptor;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.Gson;

import melroRex.sliderModemPointer.core.storage.KeyValueStore;
import melroRex.sliderModemPointer.core.storage.KeyValueStores;
import sdk.core.support.util.LogReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's Play Billing client: connects, keeps the in-app and subscription SKUs to load, queries SKU
 * details, purchases and history, launches purchase flows, consumes and acknowledges, and tells each
 * registered {@link BillingCallbacks}. Product ids, bought products and the purchase map are kept in
 * the app's key-value store.
 */
public class BillingHelper {
    // The SKU types, as SkuDetailsTask compares them.
    static final String INAPP = StringDecryptor.decryptWithByteFirst((byte) 149, new byte[]{}, new byte[]{});
    static final String SUBS = StringDecryptor.decrypt(new byte[]{}, (byte) 149, new byte[]{});
    private static final String TAG = "BillingHelper";
    private static final String STORE = "billing";
    private static final String PURCHASE_MAP = "purchaseMap";
    private static final String PURCHASES = "purchases";

    static BillingClient billingClient;
    static final List<BillingCallbacks> callbacks = new CopyOnWriteArrayList<>();
    static final List<String> inAppSkus = new CopyOnWriteArrayList<>();
    static final List<String> subsSkus = new CopyOnWriteArrayList<>();
    static boolean debugLogging;
    static boolean autoConnect;
    static boolean ignorePurchases;
    static boolean autoAcknowledge = true;
    private static BillingHelper instance;

    private final PurchasesUpdateHandler purchasesUpdateHandler = new PurchasesUpdateHandler(this);

    public static synchronized BillingHelper getInstance() {
        if (instance == null) {
            instance = new BillingHelper();
        }
        return instance;
    }

    public static void setDebugMode(boolean debug) {
        debugLogging = debug;
    }

    public static void setAutoConnect(boolean connect) {
        autoConnect = connect;
    }

    static void log(String message) {
        LogReporter.logDebug(TAG, message);
    }

    /** The SKU kept under this name, or "" when none is. */
    public static String readSku(String name) {
        KeyValueStore store = KeyValueStores.open(STORE);
        return store == null ? "" : store.getString(name, "");
    }

    /** Loads this in-app SKU's details at setup. */
    public static void addInAppSku(String sku) {
        addSku(inAppSkus, sku);
    }

    /** Loads this subscription SKU's details at setup. */
    public static void addSubsSku(String sku) {
        addSku(subsSkus, sku);
    }

    private static void addSku(List<String> skus, String sku) {
        if (!TextUtils.isEmpty(sku) && !skus.contains(sku)) {
            skus.add(sku);
        }
    }

    public static void saveProductIds(String name, List<String> productIds) {
        KeyValueStore store = KeyValueStores.open(STORE);
        if (store != null) {
            store.putString(name, new Gson().toJson(productIds));
        }
    }

    public static List<String> readProductIds(String name) {
        KeyValueStore store = KeyValueStores.open(STORE);
        String json = store == null ? null : store.getString(name, null);
        return TextUtils.isEmpty(json) ? new ArrayList<>() : new Gson().fromJson(json, new StringListTypeToken().getType());
    }

    /** Keeps a bought product among the bought products. */
    public static void storePurchase(String productId) {
        List<String> bought = readProductIds(PURCHASES);
        if (!bought.contains(productId)) {
            bought.add(productId);
            saveProductIds(PURCHASES, bought);
        }
    }

    static Map getPurchaseMap() {
        KeyValueStore store = KeyValueStores.open(STORE);
        String json = store == null ? null : store.getString(PURCHASE_MAP, null);
        return TextUtils.isEmpty(json) ? new HashMap() : new Gson().fromJson(json, HashMap.class);
    }

    static void savePurchaseMap(Map purchaseMap) {
        KeyValueStore store = KeyValueStores.open(STORE);
        if (store != null) {
            store.putString(PURCHASE_MAP, new Gson().toJson(purchaseMap));
        }
    }

    private static void execute(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Registers the callbacks under the context's key: they are told of what is asked from that context. */
    public BillingHelper setListener(Context context, BillingCallbacks listener) {
        listener.key = getActivityKey(context);
        listener.tag = listener.key;
        if (!callbacks.contains(listener)) {
            callbacks.add(listener);
        }
        return this;
    }

    /** Builds the billing client and, when set to, connects it. */
    public BillingHelper startConnection(Context context) {
        purchasesUpdateHandler.tag = getActivityKey(context);
        billingClient = BillingClient.newBuilder(context).setListener(purchasesUpdateHandler).build();
        if (autoConnect) {
            billingClient.startConnection(new BillingSetupListener(this, purchasesUpdateHandler.tag));
        }
        return this;
    }

    public void endConnection() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    /** Disconnects and forgets every registered callbacks. */
    public void release() {
        endConnection();
        billingClient = null;
        callbacks.clear();
    }

    String getActivityKey(Context context) {
        return context.getClass().getName();
    }

    public String getSkuType(String sku) {
        return subsSkus.contains(sku) ? SUBS : INAPP;
    }

    void queryInAppSkuDetails(String key) {
        execute(new SkuDetailsTask(this, key, INAPP));
    }

    void querySubsSkuDetails(String key) {
        execute(new SkuDetailsTask(this, key, SUBS));
    }

    /** Loads the in-app SKUs' details for these callbacks alone. */
    public void queryInAppSkuDetails(Context context, BillingCallbacks listener) {
        listener.key = getActivityKey(context);
        listener.tag = listener.key;
        execute(new SkuDetailsForCallbacksTask(this, listener, INAPP));
    }

    /** Loads the subscription SKUs' details for these callbacks alone. */
    public void querySubsSkuDetails(Context context, BillingCallbacks listener) {
        listener.key = getActivityKey(context);
        listener.tag = listener.key;
        execute(new SkuDetailsForCallbacksTask(this, listener, SUBS));
    }

    public void querySkuDetails(String sku, SkuDetailsResponseListener listener) {
        execute(new SkuDetailsQueryTask(this, sku, getSkuType(sku), listener));
    }

    public void launchDirectPurchase(Activity activity, String sku) {
        purchasesUpdateHandler.tag = getActivityKey(activity);
        execute(new SkuDetailsQueryTask(this, sku, INAPP, new LaunchFlowListener(this, activity)));
    }

    public void launchTokenPurchase(Activity activity, String sku) {
        purchasesUpdateHandler.tag = getActivityKey(activity);
        execute(new SkuDetailsQueryTask(this, sku, SUBS, new LaunchFlowListener(this, activity)));
    }

    /** Buys a subscription in place of the one the purchase holds (or the same one again). */
    public void launchWithExistingPurchase(Activity activity, Purchase purchase, String sku) {
        purchasesUpdateHandler.tag = getActivityKey(activity);
        execute(new SkuDetailsQueryTask(this, sku, SUBS, new SkuUpdateListener(this, purchase, activity)));
    }

    /** Fetches an OAuth access token for these service credentials on a thread of its own. */
    public void fetchToken(String credentialsJson, TokenCallback callback) {
        new Thread(new AccessTokenFetcher(this, credentialsJson, callback)).start();
    }

    /** Queries the subscriptions owned; false when the client is not connected. */
    public boolean queryPurchases(Activity activity, PurchasesResponseListener listener) {
        if (billingClient == null || !billingClient.isReady()) {
            return false;
        }
        billingClient.queryPurchasesAsync(SUBS, listener);
        return true;
    }

    /** Processes the purchases owned now, for the activity's callbacks. */
    public void refreshPurchases(Activity activity) {
        queryPurchases(activity, new PurchasesQueryListener(this, activity));
    }

    /** Restores the owned purchases of these SKUs (tokens: the token each SKU is reported under) and loads the history. */
    public void restorePurchases(Activity activity, List<String> skus, List<String> tokens) {
        billingClient.queryPurchasesAsync(INAPP, new RestoredPurchasesListener(this, activity, skus, tokens));
        billingClient.queryPurchaseHistoryAsync(SUBS, new PurchaseHistoryListener(this, getActivityKey(activity)));
    }

    public void queryPurchaseHistory(PurchaseHistoryResponseListener listener) {
        billingClient.queryPurchaseHistoryAsync(INAPP, listener);
    }

    void queryPurchasesAsync(String key, PurchasesResponseListener listener) {
        billingClient.queryPurchasesAsync(INAPP, listener);
    }

    /** Owned purchases: the callbacks are told of each, and a bought one not yet acknowledged is acknowledged. */
    void processPurchases(String key, String skuType, List<Purchase> purchases) {
        log(skuType + purchases.size());
        for (Purchase purchase : purchases) {
            for (BillingCallbacks listener : callbacks) {
                listener.onPurchaseChanged(purchase, listener.key.equals(key));
            }
            if (autoAcknowledge && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                acknowledgePurchase(key, purchase);
            }
        }
    }

    /**
     * A restored purchase of a known SKU: {@link #processPurchases} has told the callbacks that it is
     * owned, and a restore is no new purchase, so they are told nothing more.
     */
    void processPurchase(Activity activity, Purchase purchase, String token) {
    }

    /** Consumes a bought in-app purchase. */
    void handlePurchase(String tag, Purchase purchase) {
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                new ConsumeListener(this, tag, purchase));
    }

    void acknowledgePurchase(String tag, Purchase purchase) {
        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                new AcknowledgeListener(this, tag, purchase));
    }
}
