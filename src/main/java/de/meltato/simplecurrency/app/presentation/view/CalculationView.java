/*
 * Operations a presenter calls on the conversion screen: enabling or disabling input, starting or
 * stopping the loading indicator, setting source and target currency by name or database record,
 * showing the update date and changing the background by image index.
 */
package de.meltato.simplecurrency.app.presentation.view;

import android.support.annotation.NonNull;

import de.meltato.simplecurrency.app.data.model.database.ExchangeDataFromDB;

public interface CalculationView {

    void activateCalculationUI();

    void deactivateCalculationUI();

    void stopLoadingIndicator();

    void updateCountryFrom(@NonNull String name);

    void setCountryFrom(@NonNull ExchangeDataFromDB exchangeDataFromDB);

    void startLoadingIndicator();

    void updateCountryTo(@NonNull String name);

    void setCountryTo(@NonNull ExchangeDataFromDB exchangeDataFromDB);

    void refreshUpdateDate(@NonNull String updateDate);

    void disableBackground();

    void updateBackground(int imageIndex);

    void checkDonationButtons();
}
