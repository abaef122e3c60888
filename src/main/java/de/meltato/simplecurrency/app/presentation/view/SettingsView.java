/*
 * Lets a presenter set both spinners' selections and dismiss the progress spinner.
 */
package de.meltato.simplecurrency.app.presentation.view;

public interface SettingsView {

    void updateBackgroundSpinner(int selectedMode);

    void dismissProgressSpinner();

    void updateUpdateSpinner(int selectedInterval);
}
