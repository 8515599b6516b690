/*
 * Handles the result of a Play Billing purchase-history query. On an OK response with a list, it
 * logs the count and each record. For records whose first product is in knownProductIds, it adds
 * that product to ownedProductIds and passes the record to ServiceManager.handleHistoryRecord.
 * Whatever the response, it then sets historyQueried and calls onHistoryQueried.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

class PurchaseHistoryHandler implements PurchaseHistoryResponseListener {
    @Override
    public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> list) {
        if (billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (list != null) {
                ServiceManager.appendLog(StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 24) + list.size());
                for (PurchaseHistoryRecord record : list) {
                    ServiceManager.appendLog(StringDecryptor.unmask(new byte[]{}, (byte) 24, new byte[]{}) + record.toString());
                    // Only a record's first product is checked, and records with no products are
                    // skipped.
                    if (record.getProducts().size() > 0 && ServiceManager.knownProductIds.contains(record.getProducts().get(0))) {
                        ServiceManager.appendLog(StringDecryptor.unmask(new byte[]{}, (byte) 24, new byte[]{}) + record.getProducts().get(0));
                        ServiceManager.ownedProductIds.add((String) record.getProducts().get(0));
                        ServiceManager.handleHistoryRecord(record);
                    }
                }
            }
        }
        // This runs even when the response is not OK or the list is null, so the history step
        // always finishes.
        ServiceManager.historyQueried = true;
        ServiceManager.onHistoryQueried();
    }
}
