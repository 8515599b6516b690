/*
 * Starts a purchase flow for one sku on ServiceManager's shared billing object. It first requires
 * an activity, a ready billing client and no flow already running. Failures are reported through
 * onPurchaseError. Skus in directProductIds launch a direct purchase. Skus in tokenProductIds
 * first fetch a token with billingKey and store it in fetchedToken, then query existing purchases
 * and either continue with the first one found or start a token purchase. Skus in neither list
 * start nothing.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import sdk.core.support.util.LogReporter;
import melroRex.sliderModemPointer.billing.TokenCallback;

import java.util.List;

class PurchaseQueryTask implements Runnable {
    final String sku;
    PurchaseQueryTask(String sku) {
        this.sku = sku;
    }

    @Override
    public void run() {
        // Without an activity no flow can be launched. Only a warning is logged and
        // onPurchaseError is not called.
        if (ServiceManager.activity == null) {
            LogReporter.logWarning(ServiceManager.logTag(), StringDecryptor.decrypt((byte) 24, new byte[]{}, new byte[]{}));
            return;
        }

        if (ServiceManager.billing == null || !ServiceManager.billingReady) {
            ServiceManager.onPurchaseError(-1, StringDecryptor.decrypt((byte) 24, new byte[]{}, new byte[]{}));
            return;
        }

        // Code -2 marks a flow already running, as opposed to -1 for an unready client.
        if (ServiceManager.running) {
            ServiceManager.onPurchaseError(-2, StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 24));
            return;
        }

        if (ServiceManager.billing != null) {
            try {
                if (ServiceManager.directProductIds.contains(sku)) {
                    ServiceManager.billing.launchDirectPurchase(ServiceManager.activity, sku);
                } else if (ServiceManager.tokenProductIds.contains(sku)) {
                    // Token path: the launch waits on an asynchronous token fetch followed by an
                    // asynchronous purchases query.
                    ServiceManager.billing.fetchToken(ServiceManager.billingKey, new TokenCallback() {
                        @Override
                        public void onSuccess(String token) {
                            ServiceManager.fetchedToken = token;
                            LogReporter.logInfo(ServiceManager.logTag(), StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) -99) + ServiceManager.fetchedToken);

                            boolean b = ServiceManager.billing.queryPurchases(ServiceManager.activity, new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                                    // The query result is moved onto the UI thread before any
                                    // billing screen is launched.
                                    ServiceManager.activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (list != null && list.size() > 0) { // 已经购买
                                                // Only the first returned purchase is used, and any
                                                // others are ignored.
                                                Purchase purchase = list.get(0);
                                                ServiceManager.billing.launchWithExistingPurchase(ServiceManager.activity, purchase, sku);
                                            } else {
                                                ServiceManager.billing.launchTokenPurchase(ServiceManager.activity, sku);
                                            }

                                        }
                                    });

                                }
                            });

                            // When queryPurchases returns false, the listener path is replaced by
                            // launching the token purchase here directly.
                            if (!b) {
                                ServiceManager.billing.launchTokenPurchase(ServiceManager.activity, sku);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            LogReporter.logWarning(ServiceManager.logTag(), StringDecryptor.decrypt((byte) -99, new byte[]{}, new byte[]{}) + msg);
                            // A token failure reports code -2 with a fixed message, while the
                            // detailed msg goes only to the log.
                            ServiceManager.onPurchaseError(-2, StringDecryptor.decrypt((byte) -99, new byte[]{}, new byte[]{}));
                        }
                    });
                }
            } catch (Exception e) {
                // Any exception while starting a flow reports -1 with the exception's message,
                // which can be null.
                ServiceManager.onPurchaseError(-1, e.getMessage());
                LogReporter.logInfo(ServiceManager.logTag(), e.getMessage());
            }
        }
    }
}
