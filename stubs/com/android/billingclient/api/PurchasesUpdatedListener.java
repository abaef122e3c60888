package com.android.billingclient.api;

import java.util.List;

/** Stand-in (stubs/):. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
