/*
 * A Runnable that loads details for all SKUs of one type known to BillingHelper. The answer goes
 * to a SkuDetailsCallback built for the same key and type. With no billing client, every callback
 * is told instead that billing is unavailable for SKU_DETAILS, flagged for the matching key. The
 * type string is compared with two StringDecryptor results to choose between inAppSkus and
 * subsSkus.
 */
package melroRex.sliderModemPointer.billing;

import app.buildinfo.StringDecryptor;

import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;

class SkuDetailsTask implements Runnable {
    final String key;
    final String skuType;
    final BillingHelper owner;

    SkuDetailsTask(BillingHelper owner, String key, String skuType) {
        this.owner = owner;
        this.key = key;
        this.skuType = skuType;
    }

    @Override
    public void run() {
        if(BillingHelper.billingClient == null) {
            for (BillingCallbacks listener : BillingHelper.callbacks) {
                listener.onBillingUnavailable(ProductType.SKU_DETAILS, listener.key.equals(key));
            }
        } else {
            ArrayList<String> skuList = new ArrayList<>();
            // Only the first matching branch is used. A type that matches neither string adds
            // nothing.
            if(skuType.equals(StringDecryptor.decryptWithByteFirst((byte) 149, new byte[]{}, new byte[]{}))) {
                skuList.addAll(BillingHelper.inAppSkus);
            } else if(skuType.equals(StringDecryptor.decrypt(new byte[]{}, (byte) 149, new byte[]{}))) {
                skuList.addAll(BillingHelper.subsSkus);
            }

            // If the type did not match or the chosen SKU set was empty, no query is made and no
            // callback is notified.
            if (!skuList.isEmpty()) {
                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                builder.setSkusList(skuList).setType(skuType);
                BillingHelper.billingClient.querySkuDetailsAsync(builder.build(),
                        new SkuDetailsCallback(owner, skuType, key));
            }
        }
    }
}
