/*
 * Forwards star and row taps unchanged to the country list view, passing the same position. Its
 * only state is the view, which the constructor requires to be non-null.
 */
package de.meltato.simplecurrency.app.presentation.presenter;

import de.meltato.simplecurrency.app.presentation.view.CountryListView;
import de.meltato.simplecurrency.app.util.Preconditions;

public class CountryListAdapterPresenterImpl implements CountryListAdapterPresenter {

    private final CountryListView view;

    public CountryListAdapterPresenterImpl(CountryListView view) {
        this.view = Preconditions.checkNotNull(view, "country list view cannot be null");
    }

    @Override
    public void onStarClicked(int position) {
        this.view.onStarClicked(position);
    }

    @Override
    public void onItemClicked(int position) {
        this.view.onItemClicked(position);
    }
}
