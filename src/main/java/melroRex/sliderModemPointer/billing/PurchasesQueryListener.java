/*
 * Passes the purchases found by a query to owner.processPurchases. The key comes from
 * owner.getActivityKey for the activity given at construction, and the middle argument is a string
 * from StringDecryptor. The response code is not examined, so the list is processed whatever the
 * result.
 */
package melroRex.sliderModemPointer.billing;

import app.buildinfo.StringDecryptor;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

class PurchasesQueryListener implements PurchasesResponseListener {
    final BillingHelper owner;
    final Activity activity;

    PurchasesQueryListener(BillingHelper owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        owner.processPurchases(owner.getActivityKey(activity), StringDecryptor.decryptWithByteFirst((byte) 149, new byte[]{}, new byte[]{}), list);
    }
}
