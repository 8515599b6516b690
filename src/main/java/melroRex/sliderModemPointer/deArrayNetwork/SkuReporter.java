/*
 * When run, passes the SkuDetails' sku, formatted price string, title and description to
 * ServiceManager.baLifetimeCli.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import com.android.billingclient.api.SkuDetails;

/**
 * 回传商品信息的回调。
 */
class SkuReporter implements Runnable {
    final SkuDetails skuDetails;

    SkuReporter(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    @Override
    public void run() {
        ServiceManager.baLifetimeCli(skuDetails.getSku(), skuDetails.getPrice(), skuDetails.getTitle(), skuDetails.getDescription());
    }
}
