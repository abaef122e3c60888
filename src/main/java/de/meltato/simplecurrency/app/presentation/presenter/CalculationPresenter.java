/*
 * Contract the calculation screen uses to drive its presenter: lifecycle hooks, two-way amount
 * conversion, data reload, input cleanup and the one-unit conversion label.
 */
package de.meltato.simplecurrency.app.presentation.presenter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;

public interface CalculationPresenter {

    void onCreateView();

    void onResume();
    void onPause();
    void onStop();

    void sendPageBroadcast(@NonNull Intent intent);

    void calculateCountryFromValue(@NonNull String countryFromValue);
    void calculateCountryToValue(@NonNull String countryToValue);

    void reloadData();

    Editable cleanupInput(Editable s);

    String getConversionString();
}
