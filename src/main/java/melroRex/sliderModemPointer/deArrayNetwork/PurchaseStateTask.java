/*
 * Acts on one purchase according to its state. A purchased one is processed by ServiceManager,
 * then a PurchaseUiUpdate built from this task is posted to the host activity's UI thread. A
 * pending one is reported as two events, noted in the shared log buffer and passed to
 * ServiceManager.reportPurchaseState. Any other state is ignored.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import com.android.billingclient.api.Purchase;

import melroRex.directoryReflection.datagramEnumMethod.EventReporter;

class PurchaseStateTask implements Runnable {
        final PurchaseManager host;
        final Purchase purchase;
        final String sku;
        final StringBuffer log;

        PurchaseStateTask(PurchaseManager host, Purchase purchase, String sku, StringBuffer log) {
            this.host = host;
            this.purchase = purchase;
            this.sku = sku;
            this.log = log;
        }

        @Override
        public void run() {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                ServiceManager.processPurchase(purchase);
                // Posted with runOnUiThread so the UI work happens on the main thread, and only
                // after processPurchase has returned.
                host.activity.runOnUiThread(new PurchaseUiUpdate(this));
            } else if(purchase.getPurchaseState() == Purchase.PurchaseState.PENDING){
                EventReporter.report(StringDecryptor.decryptWithKeyFirst(new byte[]{},   new byte[]{}, (byte) 96), purchase.getOrderId());
                EventReporter.report(StringDecryptor.decrypt(new byte[]{},   (byte) 96, new byte[]{}), sku);
                log.append(StringDecryptor.decryptWithSeed((byte) 96, new byte[]{},  new byte[]{}));
                ServiceManager.reportPurchaseState(purchase.getPurchaseState(), StringDecryptor.decrypt(new byte[]{},   (byte) 96, new byte[]{}));
            }
        }
    }
