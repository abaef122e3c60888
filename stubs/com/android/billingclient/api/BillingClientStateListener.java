package com.android.billingclient.api;

/** Stand-in (stubs/):. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
