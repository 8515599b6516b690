package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import sdk.core.support.util.LogReporter;
import melroRex.sliderModemPointer.billing.TokenCallback;

import java.util.List;

class PurchaseQueryTask implements Runnable {
    final String sku;
    PurchaseQueryTask(String sku) {
        this.sku = sku;
    }

    @Override
    public void run() {
        if (mousFir.activity == null) {
            LogReporter.warn(mousFir.logTag(), StringDecryptor.decrypt((byte) 24, new byte[]{}, new byte[]{}));
            return;
        }

        if (mousFir.billing == null || !mousFir.billingReady) {
            mousFir.onPurchaseError(-1, StringDecryptor.decrypt((byte) 24, new byte[]{}, new byte[]{}));
            return;
        }

        if (mousFir.purchaseBusy) {
            mousFir.onPurchaseError(-2, StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 24));
            return;
        }

        if (mousFir.billing != null) {
            try {
                if (mousFir.directProductIds.contains(sku)) {
                    mousFir.billing.launchDirectPurchase(mousFir.activity, sku);
                } else if (mousFir.tokenProductIds.contains(sku)) {
                    mousFir.billing.fetchToken(mousFir.tokenRequest, new TokenCallback() {
                        @Override
                        public void onSuccess(String token) {
                            mousFir.fetchedToken = token;
                            LogReporter.info(mousFir.logTag(), StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) -99) + mousFir.fetchedToken);

                            boolean b = mousFir.billing.queryPurchases(mousFir.activity, new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                                    mousFir.activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (list != null && list.size() > 0) { // 已经购买
                                                Purchase purchase = list.get(0);
                                                mousFir.billing.launchWithExistingPurchase(mousFir.activity, purchase, sku);
                                            } else {
                                                mousFir.billing.launchTokenPurchase(mousFir.activity, sku);
                                            }

                                        }
                                    });

                                }
                            });

                            if (!b) {
                                mousFir.billing.launchTokenPurchase(mousFir.activity, sku);
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            LogReporter.warn(mousFir.logTag(), StringDecryptor.decrypt((byte) -99, new byte[]{}, new byte[]{}) + msg);
                            mousFir.onPurchaseError(-2, StringDecryptor.decrypt((byte) -99, new byte[]{}, new byte[]{}));
                        }
                    });
                }
            } catch (Exception e) {
                mousFir.onPurchaseError(-1, e.getMessage());
                LogReporter.info(mousFir.logTag(), e.getMessage());
            }
        }
    }
}
