/*
 * Plain holder for one purchase: product, currency, revenue amount and order id.
 */
package melroRex.pseSli.poRuntime.analytics;

public class RevenueInfo {
    public String productId;
    public String productName;
    public String currency;
    public double revenue;
    public String orderId;
}
