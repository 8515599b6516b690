/*
 * Reports the result of acknowledging one purchase to every callback in BillingHelper.callbacks.
 * On an OK response, each callback is asked whether to process the purchase. On any other
 * response, each callback gets an ACKNOWLEDGE error. When debug logging is on, the response code
 * and debug message are also logged. Every notification carries a flag that is true only for
 * callbacks whose key equals the key given to this listener.
 */
package melroRex.sliderModemPointer.billing;

import app.buildinfo.StringDecryptor;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    final BillingHelper owner;
    private String key;

    public AcknowledgeListener(BillingHelper owner, String key, Purchase purchase) {
        this.owner = owner;
        this.key = key;
        this.purchase = purchase;
    }

    private Purchase purchase;

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Only OK counts as success, so every other response code goes to the error branch,
        // including codes that may later succeed on retry.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (BillingCallbacks listener : BillingHelper.callbacks) {
                listener.shouldProcessPurchase(purchase, listener.key.equals(key));
            }
        } else {
            for (BillingCallbacks listener : BillingHelper.callbacks) {
                // Guards the get(0) below. A purchase with no products has no SKU type to look up,
                // so an empty string is passed instead.
                if(purchase.getProducts().size() > 0) {
                    listener.onBillingError(ProductType.ACKNOWLEDGE, billingResult, listener.key.equals(key), owner.getSkuType(purchase.getProducts().get(0)));
                } else {
                    listener.onBillingError(ProductType.ACKNOWLEDGE, billingResult, listener.key.equals(key), "");
                }
            }
            if(BillingHelper.debugLogging) {
                BillingHelper.log(StringDecryptor.decrypt(new byte[]{}, (byte) 66, new byte[]{}) + billingResult.getResponseCode()
                        + StringDecryptor.decrypt(new byte[]{}, (byte) 66, new byte[]{}) + billingResult.getDebugMessage());
            }
        }
    }
}
