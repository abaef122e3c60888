// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.android.billingclient.api;

/** Stand-in (stubs/):. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
