/*
 * Listener base class whose methods default to doing nothing, so subclasses override only the
 * billing events they need. Handlers compare tag with their own tag to decide which purchases
 * belong to this listener, and they call tag.equals directly, so tag must be non-null once a
 * listener is registered.
 */
package melroRex.sliderModemPointer.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class BillingCallbacks {
    public String tag = null;
    public String key = null;

    public void onFinished() {
    }

    public void onBillingError(@NonNull ProductType productType, BillingResult result, boolean oneTime, String message) {
    }

    public void onBillingUnavailable(@NonNull ProductType productType, boolean fromInit) {
    }

    public void onPurchaseChanged(Purchase purchase, boolean state) {
    }

    /**
     * Returns false by default, so no purchase is skipped unless a subclass decides otherwise.
     */
    public boolean shouldSkipPurchase(@NonNull String oldSubPurchaseToken, @NonNull Purchase purchase, boolean oneTimePurchase) {
        return false;
    }

    /**
     * Returns true by default; PurchasesUpdateHandler uses this answer to choose between
     * handlePurchase and the auto-acknowledge path.
     */
    public boolean shouldProcessPurchase(@NonNull Purchase purchase, boolean oneTimePurchase) {
        return true;
    }

    public void onPurchaseAcknowledged(Purchase purchase) {
    }

    public void onPurchaseSuccess(Purchase purchase, @NonNull String sku, boolean oneTimePurchase) {
    }

    public void onHistoryLoaded(@NonNull List<PurchaseHistoryRecord> subsList) {
    }

    public void onSkuDetailsLoaded(@NonNull String skuType, @NonNull List<SkuDetails> skuList, boolean success) {
    }

    public void onReadyChanged(boolean ready) {
    }
}
