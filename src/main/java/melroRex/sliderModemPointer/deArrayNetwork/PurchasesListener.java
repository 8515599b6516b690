/*
 * Receives a purchases query result and moves it onto the given GameActivity's UI thread by
 * posting a PurchasesUiTask. The BillingResult is dropped, so the task gets the list whatever the
 * response code.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import solvaVo.inheritanceMeHa.overProgressTe.GameActivity;

class PurchasesListener implements PurchasesResponseListener {



    final GameActivity activity;
    PurchasesListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        activity.runOnUiThread(new PurchasesUiTask(this, list));
    }
}
