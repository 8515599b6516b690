/*
 * Stand-in for Play Billing's PurchaseHistoryRecord (see BillingClient): one past purchase read from its
 * JSON and signature. The store keeps no history, so it makes none.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

public class PurchaseHistoryRecord {
    private final String originalJson;
    private final JSONObject json;
    private final String signature;

    public PurchaseHistoryRecord(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.json = new JSONObject(jsonPurchaseInfo);
        this.signature = signature;
    }

    public ArrayList<String> getProducts() {
        return json.has("productId") ? new ArrayList<>(Collections.singletonList(json.optString("productId"))) : new ArrayList<>();
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getDeveloperPayload() {
        return json.optString("developerPayload");
    }

    @Override
    public String toString() {
        return "PurchaseHistoryRecord: " + originalJson;
    }
}
