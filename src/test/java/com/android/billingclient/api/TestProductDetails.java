package com.android.billingclient.api;

import org.json.JSONException;

/** ProductDetails' JSON constructor is package-private: tests build products through here. */
public final class TestProductDetails {
    private TestProductDetails() {
    }

    public static ProductDetails fromJson(String json) throws JSONException {
        return new ProductDetails(json);
    }
}
