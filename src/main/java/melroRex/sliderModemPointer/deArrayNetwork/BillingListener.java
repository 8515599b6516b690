/*
 * Receives billing callbacks and reports their outcome through ServiceManager's shared static
 * state. Each of the three handlers finishes by counting down ServiceManager.latch, so a thread
 * waiting on that latch is released however a load attempt ends. On success, each SkuDetails goes
 * to ServiceManager.addSkuDetails and a summary is logged. On error or unavailability,
 * skuDetailsLoaded is set false.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import melroRex.sliderModemPointer.billing.BillingCallbacks;
import melroRex.sliderModemPointer.billing.ProductType;
import sdk.core.support.util.LogReporter;

import java.util.List;
import java.util.Locale;

class BillingListener extends BillingCallbacks{
        @Override
        public void onBillingError(@NonNull ProductType productType, BillingResult billingResult, boolean oneTime, String extra) {
            ServiceManager.skuDetailsLoaded = false;
            LogReporter.logVerbose(ServiceManager.logTag(), StringDecryptor.decryptWithSeed((byte) 24, new byte[]{},  new byte[]{}) + extra);
            ServiceManager.lastBillingResult = billingResult;
            // Counting down last means skuDetailsLoaded and lastBillingResult are already set when
            // a waiting thread wakes.
            ServiceManager.latch.countDown();
        }

        @Override
        public void onBillingUnavailable(@NonNull ProductType productType, boolean fromInit) {
            ServiceManager.appendLog(StringDecryptor.decryptWithKeyFirst(new byte[]{},  new byte[]{}, (byte) 24)+productType.name());
            ServiceManager.skuDetailsLoaded = false;
            ServiceManager.latch.countDown();
        }

        @Override
        public void onSkuDetailsLoaded(@NonNull String skuType, @NonNull List<SkuDetails> skuList, boolean success) {
            // A null list is handled despite the annotation: it logs, releases the latch and
            // returns without touching skuDetailsLoaded, so the flag keeps its earlier value.
            if(skuList == null){
                ServiceManager.appendLog( StringDecryptor.decryptWithKeyFirst(new byte[]{},  new byte[]{}, (byte) 24));
                ServiceManager.latch.countDown();
                return;
            }
            StringBuffer sb = new StringBuffer();
            ServiceManager.appendLog(StringDecryptor.decryptWithSeed((byte) 24, new byte[]{},  new byte[]{})+skuList.size());
            ServiceManager.appendLog(StringDecryptor.decryptWithSeed((byte) 24, new byte[]{},  new byte[]{})+skuList.toString());
            sb.append(StringDecryptor.decryptWithKeyFirst(new byte[]{},  new byte[]{}, (byte) 24)+skuType+StringDecryptor.decryptWithKeyFirst(new byte[]{},  new byte[]{}, (byte) 24));
            // Adds one formatted line per SKU from its id and price, with newlines between lines
            // and none after the last; for three SKUs, only indices 0 and 1 get one.
            for(int index=0;index<skuList.size();index++){
                SkuDetails sku = skuList.get(index);
                sb.append(String.format(Locale.getDefault(), StringDecryptor.decrypt(new byte[]{}, (byte) 24, new byte[]{}), sku.getSku(), sku.getPrice()));
                if(index != skuList.size()-1){
                    sb.append("\n");
                }
                ServiceManager.addSkuDetails(sku);
            }

            ServiceManager.appendLog(StringDecryptor.decryptWithKeyFirst(new byte[]{},  new byte[]{}, (byte) 24)+sb.toString());
            // Set true even for an empty list, since only a null list takes the failure path.
            ServiceManager.skuDetailsLoaded = true;
            ServiceManager.latch.countDown();
        }
    }
