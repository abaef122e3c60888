/*
 * Navigation surface of the main screen: exposes its Activity and switches between onboarding,
 * calculation, country, settings and about pages.
 */
package de.meltato.simplecurrency.app.presentation.view;

import android.app.Activity;

public interface SimpleCurrencyView {

    Activity getActivity();

    void showOnboarding();

    void showCalculationPage();

    void showCountryPage(int tag);

    void showSettingsPage();

    void showAboutPage();

    void showRateDialogIfMeetsConditions();
}
