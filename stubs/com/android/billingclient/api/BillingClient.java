// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (stubs/): Play Billing 1.x. There is no Play Store here, so nothing can be bought: the store answers
 * unpaid. A purchase flow ends with USER_CANCELED and no purchase, product details are those the
 * store was given, and the owned purchases are only those that a test recorded itself.
 */
public class BillingClient {
    private static final List<SkuDetails> catalog = new ArrayList<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static final List<BillingFlowParams> launchedFlows = new ArrayList<>();

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests only: the store lists this product. */
    public static void addProductForTest(SkuDetails skuDetails) {
        catalog.add(skuDetails);
    }

    /** For tests only: the user owns this purchase. */
    public static void recordPurchaseForTest(Purchase purchase) {
        owned.add(purchase);
    }

    /** For tests only: forget the products, purchases and purchase flows. */
    public static void resetForTest() {
        catalog.clear();
        owned.clear();
        launchedFlows.clear();
    }

    /** The purchase flows that were started, in order. */
    public static List<BillingFlowParams> getLaunchedFlows() {
        return launchedFlows;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Answers OK at once on the caller's thread, whereas Play Billing binds to the Play Store
        // service and answers later.
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    public void endConnection() {
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        launchedFlows.add(params);
        // Reports USER_CANCELED with null purchases at once, whereas Play Billing opens the
        // purchase screen and reports the outcome later.
        listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
        return BillingResponse.OK;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        // Ignores skuType and returns every recorded purchase, unlike Play Billing, which returns
        // only purchases of that type.
        return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<>(owned));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (SkuDetails skuDetails : catalog) {
            if (params.skus.contains(skuDetails.getSku())) {
                details.add(skuDetails);
            }
        }
        responseListener.onSkuDetailsResponse(BillingResponse.OK, details);
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponse {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
