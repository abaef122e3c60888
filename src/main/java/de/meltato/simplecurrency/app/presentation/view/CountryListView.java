/*
 * Commands and callbacks for the country list: handling row and star clicks by id, filling the
 * adapter with database records, scrolling and closing the fragment.
 */
package de.meltato.simplecurrency.app.presentation.view;

import android.support.annotation.NonNull;

import de.meltato.simplecurrency.app.data.model.database.ExchangeDataFromDB;

import java.util.List;

public interface CountryListView {

    void onItemClicked(int id);

    void onStarClicked(int id);

    void initAdapter();

    void updateAdapter(@NonNull List<ExchangeDataFromDB> countryExchangeList);

    void scrollTo(@NonNull ExchangeDataFromDB input);

    void scrollToTopPosition();

    void closeFragment();
}
