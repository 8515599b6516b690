/*
 * Queries product details for either the in-app or the subscription SKUs that BillingHelper
 * collected, choosing the list by the type it was given. The answer goes to a SkuDetailsListener
 * built on this task.
 */
package melroRex.sliderModemPointer.billing;

import app.buildinfo.StringDecryptor;

import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

class SkuDetailsForCallbacksTask implements Runnable {
    final BillingHelper manager;
    final BillingCallbacks callbacks;
    final String skuType;

    SkuDetailsForCallbacksTask(BillingHelper manager, BillingCallbacks callbacks, String skuType) {
        this.manager = manager;
        this.callbacks = callbacks;
        this.skuType = skuType;
    }

    @Override
    public void run() {
        // With no billing client, the callbacks hear that billing is unavailable, always as SUBS
        // with the init flag set, whatever the type.
        if (BillingHelper.billingClient == null) {
            this.callbacks.onBillingUnavailable(ProductType.SUBS, true);
        } else {
            List skuList = new ArrayList();
            if (this.skuType.equals(StringDecryptor.decryptWithLeadingKey((byte)-107, new byte[]{}, new byte[]{}))) {
                skuList.addAll(BillingHelper.inAppSkus);
            } else if (this.skuType.equals(StringDecryptor.decrypt((new byte[]{}), (byte)-107, new byte[]{}))) {
                skuList.addAll(BillingHelper.subsSkus);
            }

            // A type that matches neither list, or an empty list, sends no query, so no callback
            // follows.
            if (!skuList.isEmpty()) {
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(this.skuType);
                BillingHelper.billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsListener(this));
            }

        }
    }
}
