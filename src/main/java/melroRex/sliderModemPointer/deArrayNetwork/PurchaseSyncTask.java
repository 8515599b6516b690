/*
 * Runs for a completed Purchase. It logs its first product and the given productId, saves
 * productId through BillingHelper.storePurchase, then hands the purchase's signature, first
 * product, order id and payload to ServiceManager.subtypeMethod.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import com.android.billingclient.api.Purchase;

import sdk.core.support.util.LogReporter;
import melroRex.sliderModemPointer.billing.BillingHelper;

/**
 * 购买同步任务。
 */
class PurchaseSyncTask implements Runnable {
    final Purchase purchase;
    final String productId;

    PurchaseSyncTask(Purchase purchase, String productId) {
        this.purchase = purchase;
        this.productId = productId;
    }

    @Override
    public void run() {
        // A purchase without products is skipped entirely, so nothing is stored or forwarded.
        if (purchase.getProducts().size() > 0) {
            LogReporter.logInfo(ServiceManager.logTag(), StringDecryptor.decrypt((byte) 23,
                    new byte[]{}, new byte[]{}) + (String) purchase.getProducts().get(0));
            LogReporter.logInfo(ServiceManager.logTag(), StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 23) + productId);

            String signature = purchase.getSignature();
            String productListString = (String) purchase.getProducts().get(0);
            String orderId = purchase.getOrderId();
            String payload = purchase.getDeveloperPayload();

            // storePurchase runs before subtypeMethod, so the product is saved even if the
            // forwarding call throws.
            BillingHelper.storePurchase(productId);
            ServiceManager.subtypeMethod(productId, signature, productListString, orderId, payload);
        }
    }
}
