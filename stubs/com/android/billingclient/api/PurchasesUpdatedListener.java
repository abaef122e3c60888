// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.android.billingclient.api;

import java.util.List;

/** Stand-in (stubs/):. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
