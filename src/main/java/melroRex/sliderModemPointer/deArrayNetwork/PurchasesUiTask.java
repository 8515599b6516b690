/*
 * Runs on the main thread with the purchases a PurchasesListener received. Only those in the
 * PURCHASED state go to ServiceManager.processPurchase; others, such as pending ones, are skipped.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** On the activity's thread: each bought purchase owned now is processed. */
class PurchasesUiTask implements Runnable {
    final PurchasesListener listener;
    final List<Purchase> purchases;

    PurchasesUiTask(PurchasesListener listener, List<Purchase> purchases) {
        this.listener = listener;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                ServiceManager.processPurchase(purchase);
            }
        }
    }
}
