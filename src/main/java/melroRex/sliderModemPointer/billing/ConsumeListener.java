/*
 * Reports the result of consuming one purchase to every registered callback. On OK, each callback
 * gets onPurchaseSuccess with the purchase and the token returned by the consume call. Otherwise,
 * each gets a CONSUME error with a null SKU type, and the code and debug message are logged when
 * debug logging is on. The boolean passed marks the callbacks whose key matches this listener's
 * key.
 */
package melroRex.sliderModemPointer.billing;

import app.buildinfo.StringDecryptor;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

class ConsumeListener implements ConsumeResponseListener {
    final BillingHelper owner;
    private String key;
    private Purchase purchase;

    public ConsumeListener(BillingHelper owner, String key, Purchase purchase) {
        this.owner = owner;
        this.key = key;
        this.purchase = purchase;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (BillingCallbacks listener : BillingHelper.callbacks) {
                // The token passed on comes from the consume response, not from the stored
                // purchase.
                listener.onPurchaseSuccess(purchase, purchaseToken, listener.key.equals(key));
            }
        } else {
            for (BillingCallbacks listener : BillingHelper.callbacks) {
                listener.onBillingError(ProductType.CONSUME, billingResult, listener.key.equals(key), null);
            }
            if(BillingHelper.debugLogging) {
                BillingHelper.log(StringDecryptor.decryptWithByteFirst((byte) 243, new byte[]{}, new byte[]{}) + billingResult.getResponseCode()
                        + StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 243) + billingResult.getDebugMessage());
            }
        }
    }
}
