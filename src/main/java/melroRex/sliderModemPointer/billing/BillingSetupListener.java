/*
 * Handles the billing service connection for one key. After a successful setup, every callback is
 * told the client is ready. In-app and subscription SKU details are then requested, and existing
 * purchases are queried and passed to owner.processPurchases. A failed setup logs the code and
 * debug message and sends every callback a SETUP error with a null SKU type. A disconnect tells
 * every callback it is finished and logs a message.
 */
package melroRex.sliderModemPointer.billing;

import app.buildinfo.StringDecryptor;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

class BillingSetupListener implements BillingClientStateListener {
    final BillingHelper owner;
    final String key;

    BillingSetupListener(BillingHelper owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A disconnect only notifies and logs; nothing here tries to reconnect.
        for (BillingCallbacks listener : BillingHelper.callbacks) {
            listener.onFinished();
        }
        BillingHelper.log(StringDecryptor.decryptWithByteFirst((byte) 149, new byte[]{}, new byte[]{}));
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (BillingCallbacks listener : BillingHelper.callbacks) {
                // Readiness is announced before the three queries below start, so callbacks become
                // ready before any SKU or purchase data arrives.
                listener.onReadyChanged(listener.key.equals(key));
            }
            owner.queryInAppSkuDetails(key);
            owner.querySubsSkuDetails(key);
            // The list goes to processPurchases whatever the response code, together with a string
            // from StringDecryptor as the middle argument.
            owner.queryPurchasesAsync(key, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                    owner.processPurchases(key, StringDecryptor.decrypt(new byte[]{}, (byte) 35, new byte[]{}), list);
                }
            });
        } else {
            BillingHelper.log(StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 149) + billingResult.getResponseCode());
            BillingHelper.log(StringDecryptor.decryptWithByteFirst((byte) 149, new byte[]{}, new byte[]{}) + billingResult.getDebugMessage());
            for (BillingCallbacks listener : BillingHelper.callbacks) {
                listener.onBillingError(ProductType.SETUP, billingResult, listener.key.equals(key), null);
            }
        }
    }
}
