/*
 * Completes a SKU details query started by a SkuDetailsForCallbacksTask, reading that task's
 * callbacks and skuType. On an OK result with a list, it logs the count and each SKU id, then
 * passes the list to onSkuDetailsLoaded with success set to true. Otherwise it reports
 * onBillingError as a SUBS error, with skuType as the message argument.
 */
package melroRex.sliderModemPointer.billing;

import app.buildinfo.StringDecryptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import sdk.core.support.util.LogReporter;

import java.util.Iterator;
import java.util.List;

class SkuDetailsListener implements SkuDetailsResponseListener {
    final SkuDetailsForCallbacksTask task;

    SkuDetailsListener(SkuDetailsForCallbacksTask task) {
        this.task = task;
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult result, @Nullable List<SkuDetails> skuDetails) {
        // An OK code with a null list is treated as a failure, so onSkuDetailsLoaded never
        // receives null.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetails != null) {
            LogReporter.logDebug(StringDecryptor.decryptWithKeyFirst((new byte[]{}), new byte[]{}, (byte)79), StringDecryptor.decrypt((new byte[]{}), (byte)79, new byte[]{}) + result.getDebugMessage());
            LogReporter.logDebug(StringDecryptor.decryptWithKeyFirst((new byte[]{}), new byte[]{}, (byte)79), StringDecryptor.decryptWithLeadingKey((byte)79, new byte[]{}, new byte[]{}) + skuDetails.size());
            Iterator detailsIt = skuDetails.iterator();

            while(detailsIt.hasNext()) {
                SkuDetails skuDetail = (SkuDetails)detailsIt.next();
                LogReporter.logDebug(StringDecryptor.decryptWithKeyFirst((new byte[]{}), new byte[]{}, (byte)79), StringDecryptor.decryptWithLeadingKey((byte)79, new byte[]{}, new byte[]{}) + skuDetail.getSku());
            }

            // An empty list still counts as success and is passed through unchanged.
            this.task.callbacks.onSkuDetailsLoaded(this.task.skuType, skuDetails, true);
        } else {
            // The error is reported with the oneTime flag set to true, before the optional debug
            // log line below.
            this.task.callbacks.onBillingError(ProductType.SUBS, result, true, this.task.skuType);
            if (BillingHelper.debugLogging) {
                BillingHelper.log(StringDecryptor.decrypt((new byte[]{}), (byte)79, new byte[]{}) + result.getResponseCode() + StringDecryptor.decrypt((new byte[]{}), (byte)79, new byte[]{}) + result.getDebugMessage());
            }
        }

    }
}
