/*
 * Callbacks a country list row reports, identified by adapter position.
 */
package de.meltato.simplecurrency.app.presentation.presenter;

public interface CountryListAdapterPresenter {

    void onStarClicked(int position);

    void onItemClicked(int position);

}
