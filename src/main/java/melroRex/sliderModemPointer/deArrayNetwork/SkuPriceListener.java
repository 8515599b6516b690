/*
 * Reports the value of a completed purchase once its SkuDetails arrive. From the first detail it
 * derives the price in whole currency units and logs it with the currency code. It sends the price
 * and the purchase's order id as two events, then calls reportPurchaseValue with product id,
 * purchase type, context, price and currency. A null or empty list reports nothing, and the
 * BillingResult is not checked.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

import app.buildinfo.StringDecryptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import melroRex.directoryReflection.datagramEnumMethod.EventReporter;
import sdk.core.support.util.LogReporter;

import java.util.List;

class SkuPriceListener implements SkuDetailsResponseListener {
    final PurchaseManager manager;
    final Purchase purchase;
    final String purchaseType;
    final String fromContext;
    final String productId;

    SkuPriceListener(PurchaseManager manager, Purchase purchase, String productId, String purchaseType, String fromContext) {
        this.manager = manager;
        this.purchase = purchase;
        this.purchaseType = purchaseType;
        this.fromContext = fromContext;
        this.productId = productId;
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
        if (list != null && list.size() > 0) {
            // Example: 1990000 micros times 1.0 divided by 1E06 gives 1.99. The 1.0 turns the long
            // micros value into a double before dividing, so the fraction is kept.
            SkuDetails skuDetails = list.get(0);
            // Micros to whole currency units
            double price = skuDetails.getPriceAmountMicros() * 1.0 / 1E06;

            LogReporter.logInfo(ServiceManager.logTag(), StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 96) + price + StringDecryptor.unmask(new byte[]{}, (byte) 96, new byte[]{}) + skuDetails.getPriceCurrencyCode());

            // price + "" turns the double into text, for example 1.99.
            EventReporter.report(StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 96), price + "");
            EventReporter.report(StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 96), purchase.getOrderId());

            EventReporter.reportPurchaseValue(productId, purchaseType, fromContext, price, skuDetails.getPriceCurrencyCode());
        }
    }
}
