/*
 * Opens the purchase screen on the stored activity once SKU details arrive, using only the first
 * SkuDetails in the list. A null or empty list launches nothing. The response code is not
 * examined, and no callback is notified from here.
 */
package melroRex.sliderModemPointer.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class LaunchFlowListener implements SkuDetailsResponseListener {
    final BillingHelper owner;
    final Activity activity;

    LaunchFlowListener(BillingHelper owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetailsList.get(0))
                    .build();
            BillingHelper.billingClient.launchBillingFlow(activity, flowParams);
        }
    }
}
