/*
 * A Runnable that asks the shared billing client for details of a single SKU of the given type and
 * sends the answer to the listener the caller supplied. If BillingHelper.billingClient is null
 * when it runs, it returns without querying and without notifying anyone.
 */
package melroRex.sliderModemPointer.billing;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;

class SkuDetailsQueryTask implements Runnable {
    final String sku;
    final String skuType;
    final SkuDetailsResponseListener listener;
    final BillingHelper owner;

    SkuDetailsQueryTask(BillingHelper owner, String sku, String skuType, SkuDetailsResponseListener listener) {
        this.owner = owner;
        this.sku = sku;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public void run() {
        if(BillingHelper.billingClient == null) {
            return;
        }
        // The one SKU is wrapped in a list because the params builder takes a list of SKUs.
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add(sku);

        if (!skuList.isEmpty()) {
            SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
            builder.setSkusList(skuList).setType(skuType);
            BillingHelper.billingClient.querySkuDetailsAsync(builder.build(), listener);
        }
    }
}
