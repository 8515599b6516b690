/*
 * Receives SKU details for one SKU type and key. On OK with a non-null list, it writes debug lines
 * through LogReporter, covering the debug message, the list size and each SKU, then passes the
 * whole list to every callback through onSkuDetailsLoaded. Otherwise every callback gets a
 * SKU_DETAILS error carrying the SKU type, and the code and debug message go to BillingHelper.log
 * when debug logging is on.
 */
package melroRex.sliderModemPointer.billing;

import app.buildinfo.StringDecryptor;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import sdk.core.support.util.LogReporter;

import java.util.List;

class SkuDetailsCallback implements SkuDetailsResponseListener {
    final BillingHelper owner;
    private String key;
    /**
     * The type is passed unchanged to callbacks on both paths, because SkuDetailsTask creates this
     * one class for either SKU type.
     */
    private String skuType;

    public SkuDetailsCallback(BillingHelper owner, String skuType, String key) {
        this.owner = owner;
        this.skuType = skuType;
        this.key = key;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // An OK result with a null list takes the error branch, so a success callback never
        // receives null.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            LogReporter.logDebug(StringDecryptor.decrypt(new byte[]{}, (byte) 82, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, (byte) 82, new byte[]{}) + billingResult.getDebugMessage());
            LogReporter.logDebug(StringDecryptor.decrypt(new byte[]{}, (byte) 82, new byte[]{}),
                    StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 82) + skuDetailsList.size());
            // An empty list logs a count of zero and no SKU lines, and callbacks still receive the
            // empty list as a success.
            for(SkuDetails details: skuDetailsList) {
                LogReporter.logDebug(StringDecryptor.decrypt(new byte[]{}, (byte) 82, new byte[]{}),
                        StringDecryptor.decryptWithByteFirst((byte) 82, new byte[]{}, new byte[]{}) + details.getSku());
            }
            for (BillingCallbacks listener : BillingHelper.callbacks) {
                listener.onSkuDetailsLoaded(skuType, skuDetailsList, listener.key.equals(key));
            }
        } else {
            for (BillingCallbacks listener : BillingHelper.callbacks) {
                listener.onBillingError(ProductType.SKU_DETAILS, billingResult, listener.key.equals(key), skuType);
            }
            if(BillingHelper.debugLogging) {
                BillingHelper.log(StringDecryptor.decrypt(new byte[]{}, (byte) 82, new byte[]{}) + billingResult.getResponseCode()
                        + StringDecryptor.decryptWithByteFirst((byte) 82, new byte[]{}, new byte[]{}) + billingResult.getDebugMessage());
            }
        }
    }
}
