/*
 * Starts a purchase flow for the first returned SkuDetails, measured against an existing purchase.
 * If the purchase's first SKU equals the returned SKU, a plain flow is launched. Otherwise the
 * flow is a subscription update that points at the old purchase token and uses immediate time
 * proration. Null or empty details launch nothing.
 */
package melroRex.sliderModemPointer.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class SkuUpdateListener implements SkuDetailsResponseListener {
    final BillingHelper owner;
    final Purchase purchase;
    final Activity activity;

    SkuUpdateListener(BillingHelper owner, Purchase purchase, Activity activity) {
        this.owner = owner;
        this.purchase = purchase;
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            // The size check protects get(0). A purchase with no SKUs falls through to the update
            // branch, which still uses its purchase token.
            if (purchase.getSkus().size() > 0 && skuDetailsList.get(0).getSku().equals(purchase.getSkus().get(0))) {
                // Same SKU as the existing purchase: plain purchase flow
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList.get(0))
                        .build();
                BillingHelper.billingClient.launchBillingFlow(activity, flowParams);
            } else {
                // The old purchase token ties the new SKU to the existing subscription, so the
                // flow replaces that purchase rather than starting a separate one.
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSubscriptionUpdateParams(
                                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                        .setOldSkuPurchaseToken(purchase.getPurchaseToken())
                                        .setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION)
                                        .build())
                        .setSkuDetails(skuDetailsList.get(0))
                        .build();
                BillingHelper.billingClient.launchBillingFlow(activity, flowParams);
            }
        }
    }
}
