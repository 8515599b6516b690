/*
 * Receives purchase updates from the Play Billing client and passes each purchase to every
 * registered BillingCallbacks. A purchase is skipped if its token's value in the shared purchase
 * map equals a fixed marker string. For the callback whose tag matches this handler, a purchased
 * item is resolved to a SKU type and then either handled or acknowledged through BillingHelper.
 * Pending purchases are written into the stored purchase map. A non-OK result or a null list makes
 * every callback receive onBillingError.
 */
package melroRex.sliderModemPointer.billing;

import app.buildinfo.StringDecryptor;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import sdk.core.support.util.LogReporter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

class PurchasesUpdateHandler implements PurchasesUpdatedListener {
    final BillingHelper manager;
    public String tag;

    PurchasesUpdateHandler(BillingHelper manager) {
        this.manager = manager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        BillingHelper.log(StringDecryptor.decryptWithKeyFirst((new byte[]{}), new byte[]{}, (byte)52) + billingResult.getResponseCode() + billingResult.getDebugMessage());
        // Response code 0 is BillingResponseCode.OK; an OK result with a null list still falls
        // through to the error branch.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            Iterator purchaseIt = purchases.iterator();

            while(purchaseIt.hasNext()) {
                Purchase purchase = (Purchase)purchaseIt.next();
                // The inner loop runs once per callback for each purchase, so the matched-tag work
                // repeats if several callbacks share this tag.
                Iterator callbackIt = BillingHelper.callbacks.iterator();

                while(callbackIt.hasNext()) {
                    BillingCallbacks callbacks = (BillingCallbacks)callbackIt.next();
                    // The map is reloaded on every inner iteration, so entries saved by the
                    // pending branch earlier in this loop are visible to the check below.
                    Map purchaseMap = BillingHelper.getPurchaseMap();
                    if (StringDecryptor.decryptWithLeadingKey((byte)52, new byte[]{}, new byte[]{}).equals(purchaseMap.get(purchase.getPurchaseToken()))) {
                        BillingHelper.log(StringDecryptor.decryptWithLeadingKey((byte)52, new byte[]{}, new byte[]{}) + purchase.getSkus().toString());
                        continue;
                    }

                    // True only for the callback registered under this handler's tag; it is also
                    // passed on as the oneTimePurchase flag.
                    boolean thisTag = callbacks.tag.equals(this.tag);
                    // shouldProcessPurchase is asked of every callback that was not skipped, even
                    // when its tag does not match.
                    boolean shouldProcess = callbacks.shouldProcessPurchase(purchase, thisTag);
                    // In Purchase.PurchaseState, 1 is PURCHASED and 2 is PENDING.
                    if (thisTag && purchase.getPurchaseState() == 1 && purchase.getSkus().size() > 0) {
                        // Only the first product id decides the type, and the size check above is
                        // made on getSkus.
                        String rawSKU = (String)purchase.getProducts().get(0);
                        String resolvedSKU = this.manager.getSkuType(rawSKU);
                        BillingHelper.log(StringDecryptor.decryptWithKeyFirst((new byte[]{}), new byte[]{}, (byte)52) + purchase.getProducts().toString() + StringDecryptor.decryptWithLeadingKey((byte)52, new byte[]{}, new byte[]{}) + resolvedSKU);
                        // While ignorePurchases is set, matched purchased items are only logged;
                        // they are neither handled nor acknowledged.
                        if (BillingHelper.ignorePurchases) {
                            continue;
                        }

                        // Two type strings are tested in turn. The first routes to handlePurchase,
                        // or to acknowledgement when the callback declines the purchase. The
                        // second can only lead to acknowledgement.
                        if (StringDecryptor.decryptWithKeyFirst((new byte[]{}), new byte[]{}, (byte)52).equals(resolvedSKU)) {
                            if (shouldProcess) {
                                BillingHelper.log(StringDecryptor.decrypt((new byte[]{}), (byte)52, new byte[]{}));
                                this.manager.handlePurchase(this.tag, purchase);
                            } else if (BillingHelper.autoAcknowledge && !purchase.isAcknowledged()) {
                                BillingHelper.log(StringDecryptor.decrypt((new byte[]{}), (byte)52, new byte[]{}) + resolvedSKU);
                                this.manager.acknowledgePurchase(this.tag, purchase);
                            }
                        } else if (StringDecryptor.decryptWithKeyFirst((new byte[]{}), new byte[]{}, (byte)52).equals(resolvedSKU) && BillingHelper.autoAcknowledge && !purchase.isAcknowledged()) {
                            BillingHelper.log(StringDecryptor.decrypt((new byte[]{}), (byte)52, new byte[]{}) + resolvedSKU);
                            this.manager.acknowledgePurchase(this.tag, purchase);
                        }
                    } else if (purchase.getPurchaseState() == 2) {
                        // Pending purchases are recorded in the stored purchase map
                        Map purchases2 = BillingHelper.getPurchaseMap();
                        // The entry is keyed by purchase token, so repeated callbacks or updates
                        // overwrite one entry instead of adding duplicates, and the map is saved
                        // each time.
                        purchases2.put(purchase.getPurchaseToken(), StringDecryptor.decryptWithLeadingKey((byte)52, new byte[]{}, new byte[]{}));
                        BillingHelper.savePurchaseMap(purchases2);
                        LogReporter.logDebug(StringDecryptor.decryptWithKeyFirst((new byte[]{}), new byte[]{}, (byte)52), StringDecryptor.decryptWithKeyFirst((new byte[]{}), new byte[]{}, (byte)52) + purchase.getSkus().toString());
                        BillingHelper.log(StringDecryptor.decrypt((new byte[]{}), (byte)52, new byte[]{}) + purchase.getSkus().toString());
                    }
                }
            }
        } else {
            // Only this log line depends on debugLogging; the callbacks below are notified either
            // way.
            if (BillingHelper.debugLogging) {
                BillingHelper.log(StringDecryptor.decrypt((new byte[]{}), (byte)52, new byte[]{}) + billingResult.getResponseCode() + StringDecryptor.decryptWithKeyFirst((new byte[]{}), new byte[]{}, (byte)52) + billingResult.getDebugMessage());
            }

            Iterator callbackIt = BillingHelper.callbacks.iterator();

            while(callbackIt.hasNext()) {
                BillingCallbacks callbacks = (BillingCallbacks)callbackIt.next();
                // canReply tells each callback whether the failure came from its own tagged flow;
                // the product type passed is always INAPP and the message is always null.
                boolean canReply = callbacks.tag.equals(this.tag);
                callbacks.onBillingError(ProductType.INAPP, billingResult, canReply, (String)null);
            }

        }
    }
}
