/*
 * Drives the country list screen: each resume records a view event, shows the loading indicator
 * and loads the sorted countries into the view. The indicator is hidden whether the load works or
 * fails, and picks and typed queries go straight to the view or to tracking.
 */
package de.meltato.simplecurrency.app.ui.countrylist.presenter

import de.meltato.simplecurrency.app.data.countries.entities.local.Country
import de.meltato.simplecurrency.app.ui.countrylist.CountryListTracking
import de.meltato.simplecurrency.app.ui.countrylist.model.Interactor
import de.meltato.simplecurrency.app.ui.countrylist.view.CountryListView
import de.meltato.simplecurrency.app.util.extensions.observeOnMainThread
import timber.log.Timber

/**
 * Loads the sorted countries into the list; a picked country closes the list with it.
 */
class CountryListPresenter(
    private val view: CountryListView,
    private val interactor: Interactor,
    private val tracking: CountryListTracking
) : Presenter() {

    /**
     * Runs on every resume, so the list is fetched again and the view event is counted again each
     * time.
     */
    override fun onResume() {
        tracking.trackView()
        view.showLoadingIndicator()
        interactor.fetchSortedCountryData()
            .observeOnMainThread()
            .subscribe({
                view.updateCountryDataList(it.countryItems)
                view.hideLoadingIndicator()
            }, {
                Timber.w(it)
                view.hideLoadingIndicator()
            })
            .addToComposite()
    }

    override fun countrySelected(country: Country) = view.closeWithResult(country)

    override fun queryUpdated(query: String) = tracking.trackQuery(query)
}
