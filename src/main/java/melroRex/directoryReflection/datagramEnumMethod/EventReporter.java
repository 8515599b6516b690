package melroRex.directoryReflection.datagramEnumMethod;

import android.os.Bundle;

import melroRex.pseSli.poRuntime.analytics.AnalyticsSession;
import melroRex.pseSli.poRuntime.analytics.RevenueInfo;

/** Forwards what the app reports (a line, a purchase's value) into its event report (LifecycleHooks); a purchase's value goes to the analytics too. */
public class EventReporter {

    public static void report(String key, String value) {
        Bundle params = new Bundle();
        params.putString(key, value);
        LifecycleHooks.sendEvent(key, params);
    }

    public static void reportPurchaseValue(String productId, String purchaseType, String fromContext,
            double price, String currency) {
        Bundle params = new Bundle();
        params.putString("product_id", productId);
        params.putString("purchase_type", purchaseType);
        params.putString("from", fromContext);
        params.putDouble("price", price);
        params.putString("currency", currency);
        LifecycleHooks.sendEvent("purchase", params);
        RevenueInfo revenue = new RevenueInfo();
        revenue.productId = productId;
        revenue.currency = currency;
        revenue.revenue = price;
        AnalyticsSession.onRevenue.accept(revenue);
    }
}
