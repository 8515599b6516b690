/*
 * Forwards one purchase-history record to ServiceManager.subtypeMethod with its original JSON,
 * signature, first product and developer payload. An empty string goes in the slot where
 * PurchaseSyncTask passes an order id. Records with no products are ignored.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import com.android.billingclient.api.PurchaseHistoryRecord;

import sdk.core.support.util.LogReporter;

class PurchaseRecordTask implements Runnable {
    final PurchaseHistoryRecord record;

    PurchaseRecordTask(PurchaseHistoryRecord record) {
        this.record = record;
    }

    @Override
    public void run() {
        if (record.getProducts().size() > 0) {
            LogReporter.logInfo(ServiceManager.logTag(), StringDecryptor.decrypt((byte) 23, new byte[]{}, new byte[]{}) + (String) record.getProducts().get(0));
            ServiceManager.subtypeMethod(record.getOriginalJson(), record.getSignature(),
                    (String) record.getProducts().get(0), "", record.getDeveloperPayload());
        }
    }
}
