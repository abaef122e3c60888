/*
 * Lets a presenter refresh the button prices and report a finished purchase.
 */
package de.meltato.simplecurrency.app.presentation.view;

public interface DonationView {

    void updatePriceOnButtons();

    void purchaseFinished();
}
