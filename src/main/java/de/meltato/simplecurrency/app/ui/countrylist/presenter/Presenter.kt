/*
 * Events the country list sends to its presenter: a country was picked, or the search query
 * changed.
 */
package de.meltato.simplecurrency.app.ui.countrylist.presenter

import de.meltato.simplecurrency.app.data.countries.entities.local.Country
import de.meltato.simplecurrency.app.mvp.DisposableCompositePresenter

abstract class Presenter : DisposableCompositePresenter() {
    abstract fun countrySelected(country: Country)
    abstract fun queryUpdated(query: String)
}
