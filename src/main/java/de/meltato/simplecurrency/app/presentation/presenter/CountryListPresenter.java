/*
 * Contract for the country picker: onCreate receives which side is chosen, lifecycle hooks drive
 * loading, and taps select or favorite a record.
 */
package de.meltato.simplecurrency.app.presentation.presenter;

import android.support.annotation.NonNull;

import de.meltato.simplecurrency.app.data.model.database.ExchangeDataFromDB;

public interface CountryListPresenter {

    void onCreate(int direction);
    void onCreateView();
    void onStart();
    void onStop();

    void onListItemClicked(@NonNull ExchangeDataFromDB exchangeData);

    void onStarClicked(@NonNull ExchangeDataFromDB exchangeData);
}
