/*
 * Forwards purchase history results to every registered callback. An OK result with a non-null
 * list goes to all callbacks through onHistoryLoaded, with no key flag, so each callback receives
 * the same records. Any other outcome, including OK with a null list, becomes a HISTORY error,
 * flagged true for callbacks whose key matches this listener's key.
 */
package melroRex.sliderModemPointer.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

class PurchaseHistoryListener implements PurchaseHistoryResponseListener {
    final BillingHelper owner;
    private String key;

    public PurchaseHistoryListener(BillingHelper owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchasesList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchasesList != null) {
            for (BillingCallbacks listener : BillingHelper.callbacks) {
                listener.onHistoryLoaded(purchasesList);
            }
        } else {
            for (BillingCallbacks listener : BillingHelper.callbacks) {
                listener.onBillingError(ProductType.HISTORY, billingResult, listener.key.equals(key), null);
            }
        }
    }
}
