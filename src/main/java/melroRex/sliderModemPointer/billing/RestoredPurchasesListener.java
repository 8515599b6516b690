/*
 * Handles the answer to a purchases query made while restoring. The whole list goes first to
 * BillingHelper.processPurchases under the activity's key. Each purchase is then given to
 * processPurchase with the token at the same index as its first product in the SKU list. A
 * purchase with no products is processed with no token, and one whose first product is not in the
 * list is skipped.
 */
package melroRex.sliderModemPointer.billing;

import app.buildinfo.StringDecryptor;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.Iterator;
import java.util.List;

class RestoredPurchasesListener implements PurchasesResponseListener {
    final BillingHelper billingManager;
    final Activity activity;
    /**
     * Kept in step with tokens: a product's index in this list picks its token.
     */
    final List skus;
    final List tokens;

    RestoredPurchasesListener(BillingHelper billingManager, Activity activity, List skus, List tokens) {
        this.billingManager = billingManager;
        this.activity = activity;
        this.skus = skus;
        this.tokens = tokens;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        BillingHelper billingManager = this.billingManager;
        // The whole list is processed, keyed by the activity, before the purchases are handled one
        // by one below.
        billingManager.processPurchases(billingManager.getActivityKey(this.activity), StringDecryptor.decryptWithLeadingKey((byte)-107, new byte[]{}, new byte[]{}), purchases);
        if (purchases != null) {
            Iterator iterator = purchases.iterator();

            while(iterator.hasNext()) {
                Purchase purchase = (Purchase)iterator.next();
                int index;
                if (purchase.getProducts().size() > 0) {
                    index = this.skus.indexOf(purchase.getProducts().get(0));
                    // Purchases whose product is not among the known SKUs are skipped
                    if (index != -1) {
                        // A null or shorter token list gives a null token: with skus [a, b] and
                        // tokens [t1], a purchase of b is processed with null.
                        if (this.tokens != null && index < this.tokens.size()) {
                            this.billingManager.processPurchase(this.activity, purchase, (String)this.tokens.get(index));
                        } else {
                            this.billingManager.processPurchase(this.activity, purchase, (String)null);
                        }
                    }
                } else {
                    this.billingManager.processPurchase(this.activity, purchase, (String)null);
                }
            }
        }

    }
}
