// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in (stubs/): Play Billing 1.x product details, read from the store's JSON. */
public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String originalJson) {
        this.originalJson = originalJson;
        try {
            this.json = new JSONObject(originalJson);
        } catch (JSONException e) {
            // Bad JSON throws IllegalArgumentException here, while the Play Billing 1.x
            // constructor throws JSONException.
            throw new IllegalArgumentException(e);
        }
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getDescription() {
        return json.optString("description");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public long getPriceAmountMicros() {
        return json.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return json.optString("price_currency_code");
    }
}
