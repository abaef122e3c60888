/*
 * Drives the main activity. It turns local broadcasts from child screens into navigation,
 * purchases and a follow-up data migration, schedules update jobs, and runs in-app billing.
 * Receivers are registered in onStart and removed in onStop, so events arrive only while the view
 * is started. Billing begins in onCreate: once setup succeeds, the inventory is queried, stored
 * prices are refreshed and owned products are consumed. A purchase started from a broadcast ends
 * in consumption and a purchase-finished broadcast, and onDestroy disposes the helper and clears
 * the field that the async callbacks check.
 */
package de.meltato.simplecurrency.app.presentation.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import de.meltato.simplecurrency.app.billing.IabHelper;
import de.meltato.simplecurrency.app.billing.IabResult;
import de.meltato.simplecurrency.app.billing.Inventory;
import de.meltato.simplecurrency.app.billing.Purchase;
import de.meltato.simplecurrency.app.data.CustomRealmMigration;
import de.meltato.simplecurrency.app.presentation.SimpleCurrencyApplication;
import de.meltato.simplecurrency.app.presentation.util.PreferenceHelper;
import de.meltato.simplecurrency.app.presentation.view.SimpleCurrencyView;
import de.meltato.simplecurrency.app.service.JobController;
import de.meltato.simplecurrency.app.util.BroadcastUtil;
import de.meltato.simplecurrency.app.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of base presenter.
 * The main use case for the app should be in here (instead of in views) together with all
 * services and similar.
 */
public class SimpleCurrencyPresenterImpl implements IabHelper.OnConsumeFinishedListener,
        IabHelper.OnConsumeMultiFinishedListener, IabHelper.OnIabPurchaseFinishedListener,
        IabHelper.QueryInventoryFinishedListener, SimpleCurrencyPresenter {

    private static final String logTag = SimpleCurrencyPresenterImpl.class.getSimpleName();

    /**
     * Forwards the direction extra from the broadcast to the view's country page.
     */
    private final BroadcastReceiver countryPageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            simpleCurrencyView.showCountryPage(BroadcastUtil.getDirectionExtra(intent));
        }
    };

    /**
     * Reads the SKU from the intent extra and hands it to launchPurchaseFlow, which uses the
     * billing helper directly.
     */
    private final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            launchPurchaseFlow(BroadcastUtil.getSkuExtra(intent));
        }
    };

    /**
     * After the broadcast reporting that the built-in migration has finished, the custom migration
     * runs on a fresh CustomRealmMigration inside onReceive, on the main thread where
     * LocalBroadcastManager delivers.
     */
    private final BroadcastReceiver migrationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(logTag, "Internal migration finished. Starting custom migration.");
            CustomRealmMigration realmMigration = new CustomRealmMigration();
            realmMigration.startMigration();
        }
    };

    private final BroadcastReceiver aboutPageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            simpleCurrencyView.showAboutPage();
        }
    };

    private BroadcastReceiver settingsPageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            simpleCurrencyView.showSettingsPage();
        }
    };

    private final SimpleCurrencyView simpleCurrencyView;
    private final LocalBroadcastManager localBroadcastManager;

    /**
     * Not final because disposeBillingHelper sets it to null. The null checks in onActivityResult
     * and the billing callbacks rely on that to stop work after onDestroy.
     */
    private IabHelper billingHelper;

    /**
     * Constructor.
     *
     * @param simpleCurrencyView main view
     * @param localBroadcastManager broadcast manager to use
     * @param billingHelper in-app billing helper
     */
    public SimpleCurrencyPresenterImpl(@NonNull SimpleCurrencyView simpleCurrencyView,
            @NonNull LocalBroadcastManager localBroadcastManager,
            @NonNull IabHelper billingHelper) {

        this.simpleCurrencyView = Preconditions
                .checkNotNull(simpleCurrencyView, "simple currency view cannot be null");
        this.localBroadcastManager = Preconditions
                .checkNotNull(localBroadcastManager, "local broadcast manager cannot be null");
        this.billingHelper = Preconditions.checkNotNull(billingHelper, "billing helper cannot be null");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        //only recreate view when no state is given e.g. by screen rotation
        if (savedInstanceState == null) {
            //It's the first creation, so show calculation page
            simpleCurrencyView.showCalculationPage();
        }

        // The rate dialog check and billing setup run on every creation, including recreation
        // after rotation, so each new instance starts its own setup.
        simpleCurrencyView.showRateDialogIfMeetsConditions();
        startBillingSetup();
    }

    @Override
    public void onResume() {
        // A one-off update is requested on every resume, before the onboarding check.
        JobController.startSingleUpdateJob();

        if (SimpleCurrencyApplication.shouldShowOnboarding()) {
            simpleCurrencyView.showOnboarding();
        }
    }

    @Override
    public void onStart() {
        localBroadcastManager.registerReceiver(countryPageReceiver,
                BroadcastUtil.createShowCountryListPageFilter());
        localBroadcastManager
                .registerReceiver(purchaseReceiver, BroadcastUtil.createPurchaseActionFilter());
        localBroadcastManager
                .registerReceiver(aboutPageReceiver, BroadcastUtil.createShowAboutPageFilter());
        localBroadcastManager
                .registerReceiver(settingsPageReceiver, BroadcastUtil.createShowSettingsPageFilter());
        localBroadcastManager
                .registerReceiver(migrationReceiver, BroadcastUtil.createMigrationFilter());
    }

    @Override
    public void onStop() {
        // Must remove the same five receivers that onStart registers.
        localBroadcastManager.unregisterReceiver(countryPageReceiver);
        localBroadcastManager.unregisterReceiver(purchaseReceiver);
        localBroadcastManager.unregisterReceiver(aboutPageReceiver);
        localBroadcastManager.unregisterReceiver(settingsPageReceiver);
        localBroadcastManager.unregisterReceiver(migrationReceiver);

        //Schedule next update when app is closed
        JobController.startPeriodicUpdateJob();
    }

    @Override
    public void onDestroy() {
        disposeBillingHelper();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        if (billingHelper != null) {
            // Pass on the activity result to the helper for handling
            billingHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A failure to dispose is only logged, and the field is cleared in either case so that later
     * callbacks see null and return. The null check makes a second call do nothing.
     */
    private void disposeBillingHelper() {
        if (billingHelper != null) {
            try {
                billingHelper.dispose();
            } catch (Exception e) {
                Log.e(logTag, "Could not dispose IABHelper.", e);
            }

            billingHelper = null;
        }
    }

    private void launchPurchaseFlow(@NonNull String sku) {

        // The view's activity hosts the purchase UI. The result returns through onActivityResult
        // and then onIabPurchaseFinished.
        Activity activity = simpleCurrencyView.getActivity();
        try {
            // 50999 is the request code of the purchase result
            billingHelper.launchPurchaseFlow(activity, sku, 50999, this, "");
        } catch (IabHelper.IabAsyncInProgressException e) {
            // If another async billing operation is running, the purchase is not started; the
            // exception is only logged and reported to Crashlytics.
            Log.e(logTag, "Failed to buy product. Async process already in progress.", e);
            Crashlytics.logException(e);
        }
    }

    private void startBillingSetup() {
        // Debug logging is turned off before setup, and onBillingSetupFinished receives the result
        // asynchronously.
        billingHelper.enableDebugLogging(false);

        Log.d("Billing", "Starting setup.");
        billingHelper.startSetup(this::onBillingSetupFinished);
    }

    private void onBillingSetupFinished(IabResult result) {
        Log.d("Billing", "Setup finished.");

        // A failed setup stops here, so no prices are loaded and nothing is consumed. The null
        // check that follows covers a helper disposed while setup was pending.
        if (!result.isSuccess()) {
            // Oh uh. Something went wrong with billing setup
            Log.e("Billing", "Problem setting up in-app billing: " + result);
            return;
        }
        if (billingHelper == null) {
            return;
        }

        Log.d("Billing", "Setup successful. Querying inventory.");
        try {//Query all skus
            // Passing true requests SKU details along with purchases, and onQueryInventoryFinished
            // reads prices from those details.
            billingHelper.queryInventoryAsync(true, SimpleCurrencyApplication.getProductList(), null,
                    this);
        } catch (IabHelper.IabAsyncInProgressException e) {
            Log.e(logTag, "Failed to query inventory. Async process already in progress.", e);
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        Log.d("Billing", "Query inventory finished.");
        // Have we been disposed of in the meantime? If so, quit.
        if (billingHelper == null) {
            return;
        }

        // Is it a failure?
        if (result.isFailure()) {
            Log.e("Billing", "Failed to query inventory: " + result);
            return;
        }

        Log.d("Billing", "Query inventory was successful.");
        List<Purchase> consumeList = new ArrayList<>();
        // Each product's price string is stored in preferences, keyed by the SKU itself. Every SKU
        // in the product list must have details in the inventory, since the result of
        // getSkuDetails is used without a check.
        for (String sku : SimpleCurrencyApplication.getProductList()) {
            //Update price of product
            PreferenceHelper.setString(sku, inventory.getSkuDetails(sku).getPrice());

            // Every owned product from the list is collected for consumption, so all listed
            // products are handled as repeatable purchases.
            if (inventory.getPurchase(sku) != null) {
                consumeList.add(inventory.getPurchase(sku));
            }
        }

        //In case of some products that should not be consumed (e.g. premium version), they need to
        //be handled here
        if (!consumeList.isEmpty()) {
            Log.d("Billing", "We found consumables. Consuming it.");
            try {
                billingHelper.consumeAsync(consumeList, this);
            } catch (IabHelper.IabAsyncInProgressException e) {
                Log.e(logTag, "Failed to consume product list. Async process already in progress.", e);
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
        // Purchases and results are read by the same index, so the helper must return them in
        // matching order and of equal length. The outcomes are only logged.
        for (int i = 0; i < purchases.size(); i++) {
            Purchase purchase = purchases.get(i);
            IabResult result = results.get(i);

            Log.i("Billing", "Tried to consume purchase: " + purchase.getSku()
                    + ". Result: " + result.isSuccess());
        }
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        Log.d("Billing", "Purchase finished: " + result + ", purchase: " + purchase);

        // if we were disposed of in the meantime, quit.
        if (billingHelper == null) {
            return;
        }

        if (result.isFailure()) {
            Log.e("Billing", "Error purchasing: " + result);
            return;
        }

        Log.d("Billing", "Purchase successful.");
        // Only SKUs from the product list are consumed. The purchase-finished broadcast below is
        // sent for any successful purchase, even when consumption could not start.
        if (SimpleCurrencyApplication.getProductList().contains(purchase.getSku())) {
            Log.d("Billing", "Purchase donation. Starting consumption.");
            try {
                billingHelper.consumeAsync(purchase, this);
            } catch (IabHelper.IabAsyncInProgressException e) {
                Log.e(logTag, "Failed to consume product. Async process already in progress.", e);
                Crashlytics.logException(e);
            }
        }

        //Notify about the finished purchase
        Intent broadcastIntent = BroadcastUtil.createPurchaseFinishedBroadcastIntent();
        localBroadcastManager.sendBroadcast(broadcastIntent);
    }

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
        // Single-purchase counterpart of onConsumeMultiFinished; the outcome is only logged.
        Log.i("Billing", "Tried to consume purchase: " + purchase.getSku()
                + ". Result: " + result.isSuccess());
    }

}
