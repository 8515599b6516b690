/*
 * Stand-in for the Tenjin attribution SDK: nothing is sent anywhere. It records what it is
 * given (connects, events, ad impressions, transactions) and answers attribution requests from
 * the attribution it holds for this install (none until one is set).
 */
package com.tenjin.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TenjinSDK {

    private static TenjinSDK instance;
    private static Map<String, String> attribution;

    private final String apiKey;
    private int connects;
    private final List<String> events = new ArrayList<>();
    private final List<Object> impressions = new ArrayList<>();
    private final List<String> transactions = new ArrayList<>();

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK(apiKey);
        }
        return instance;
    }

    /** The attribution the service holds for this install. */
    public static synchronized void setAttribution(Map<String, String> data) {
        attribution = data;
    }

    public synchronized void connect() {
        connects++;
    }

    public synchronized void eventWithName(String name) {
        events.add(name);
    }

    public synchronized void eventAdImpressionAppLovin(Object ad) {
        impressions.add(ad);
    }

    public synchronized void eventAdImpressionTopOn(Object ad) {
        impressions.add(ad);
    }

    public synchronized void transaction(String productName, String currencyCode, int quantity, double unitPrice) {
        transactions.add(productName + " " + currencyCode + " " + quantity + " " + unitPrice);
    }

    public void getAttributionInfo(AttributionInfoCallback callback) {
        callback.onSuccess(attribution);
    }

    public String getApiKey() {
        return apiKey;
    }

    public synchronized int connects() {
        return connects;
    }

    public synchronized List<String> events() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized List<Object> impressions() {
        return Collections.unmodifiableList(new ArrayList<>(impressions));
    }

    /** Each transaction as "product currency quantity unitPrice". */
    public synchronized List<String> transactions() {
        return Collections.unmodifiableList(new ArrayList<>(transactions));
    }
}
