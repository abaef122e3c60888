/*
 * Relays purchase events between the donation screen and the rest of the app over a local
 * broadcast manager. notifyPurchase sends out an intent built by the caller. The receiver
 * registered in onStart turns a purchase-finished broadcast into a call on the view. onStop
 * unregisters that same receiver instance, so the two calls must be paired. onCreateView asks the
 * view to refresh the prices shown on its buttons.
 */
package de.meltato.simplecurrency.app.presentation.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import de.meltato.simplecurrency.app.presentation.view.DonationView;
import de.meltato.simplecurrency.app.util.BroadcastUtil;
import de.meltato.simplecurrency.app.util.Preconditions;

/**
 * Presenter for the donation view.
 */
public class DonationPresenterImpl {

    /**
     * Receives only between onStart and onStop. The intent is not inspected, so any broadcast
     * matching the BroadcastUtil filter refreshes the view whatever extras it carries.
     */
    private final BroadcastReceiver purchaseFinishedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            donationView.purchaseFinished();
        }
    };

    private final DonationView donationView;

    private final LocalBroadcastManager localBroadcastManager;

    /**
     * Constructor.
     *
     * @param donationView view to show donations
     * @param localBroadcastManager broadcast manager to use
     */
    public DonationPresenterImpl(@NonNull DonationView donationView,
            @NonNull LocalBroadcastManager localBroadcastManager) {

        this.donationView = Preconditions.checkNotNull(donationView, "donation view cannot be null");
        this.localBroadcastManager = Preconditions
                .checkNotNull(localBroadcastManager, "local broadcast manager cannot be null");
    }

    public void onStart() {
        localBroadcastManager.registerReceiver(purchaseFinishedReceiver, BroadcastUtil.getPurchaseFinishedActionFilter());
    }

    public void onStop() {
        localBroadcastManager.unregisterReceiver(purchaseFinishedReceiver);
    }

    public void onCreateView() {
        donationView.updatePriceOnButtons();
    }

    public void notifyPurchase(@NonNull Intent purchaseBroadcastIntent) {
        localBroadcastManager.sendBroadcast(purchaseBroadcastIntent);
    }

}
