/*
 * Stand-in for Play Billing's Purchase (see BillingClient): a purchase read from its JSON and signature.
 * The store itself makes none: it owns no purchases.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

public class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    private final JSONObject json;
    private final String signature;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.json = new JSONObject(jsonPurchaseInfo);
        this.signature = signature;
    }

    /**
     * Reads only productId here; Play Billing also reads a productIds array.
     */
    public ArrayList<String> getProducts() {
        return json.has("productId") ? new ArrayList<>(Collections.singletonList(json.optString("productId"))) : new ArrayList<>();
    }

    public ArrayList<String> getSkus() {
        return getProducts();
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    /**
     * Gives the raw JSON value here; Play Billing maps a stored 4 to PENDING and anything else to
     * PURCHASED.
     */
    public int getPurchaseState() {
        return json.optInt("purchaseState");
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged");
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public String getDeveloperPayload() {
        return json.optString("developerPayload");
    }

    public String getSignature() {
        return signature;
    }
}
