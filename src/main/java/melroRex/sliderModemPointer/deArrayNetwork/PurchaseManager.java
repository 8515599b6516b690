/*
 * Each callback writes ServiceManager's static state or posts work to the main thread through it.
 * Readiness starts the pending product-details requests. Both paths that carry a purchase need it
 * to have at least one product, and they use the first.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import melroRex.sliderModemPointer.billing.BillingCallbacks;
import melroRex.sliderModemPointer.billing.ProductType;

/**
 * The activity's billing callbacks: billing readiness, errors and purchases reach the service manager;
 * a purchase's state is handled by {@link PurchaseStateTask} and a new purchase's price is reported.
 */
class PurchaseManager extends BillingCallbacks {
    final Activity activity;

    PurchaseManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReadyChanged(boolean ready) {
        // Readiness is stored before the pending requests start, so they see billing as usable; a
        // false value starts nothing.
        ServiceManager.billingReady = ready;
        if (ready) {
            ServiceManager.processPendingRequests();
        }
    }

    @Override
    public void onFinished() {
        ServiceManager.billingReady = false;
    }

    @Override
    public void onBillingError(@NonNull ProductType productType, BillingResult result, boolean oneTime, String message) {
        // Errors not flagged as one-time are dropped. An INAPP error takes the purchase-error
        // path; any other type goes to notifyError with the type's name before the debug message.
        if (!oneTime) {
            return;
        }
        if (productType == ProductType.INAPP) {
            ServiceManager.onPurchaseError(result.getResponseCode(), result.getDebugMessage());
        } else {
            ServiceManager.notifyError(result.getResponseCode(), productType.name() + " " + result.getDebugMessage());
        }
    }

    @Override
    public void onBillingUnavailable(@NonNull ProductType productType, boolean fromInit) {
        // Unavailability is reported only when it comes from setup, with code -1 and the type's
        // name as the message.
        if (fromInit) {
            ServiceManager.notifyError(-1, productType.name());
        }
    }

    @Override
    public void onPurchaseChanged(Purchase purchase, boolean state) {
        if (state && purchase.getProducts().size() > 0) {
            ServiceManager.post(new PurchaseStateTask(this, purchase, purchase.getProducts().get(0), ServiceManager.log));
        }
    }

    @Override
    public void onPurchaseSuccess(Purchase purchase, @NonNull String sku, boolean oneTimePurchase) {
        if (!oneTimePurchase || purchase.getProducts().size() == 0) {
            return;
        }
        String productId = purchase.getProducts().get(0);
        ServiceManager.post(new PurchaseStateTask(this, purchase, productId, ServiceManager.log));
        // Alongside the state task, the product's details are queried so that SkuPriceListener can
        // report its price, given its SKU type and the activity class's simple name.
        ServiceManager.billing.querySkuDetails(productId, new SkuPriceListener(this, purchase, productId,
                ServiceManager.billing.getSkuType(productId), activity.getClass().getSimpleName()));
    }
}
