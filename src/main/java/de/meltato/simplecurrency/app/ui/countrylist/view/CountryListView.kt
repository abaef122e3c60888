/*
 * What the country list presenter asks of its screen: show the countries, return a picked one, and
 * toggle loading.
 */
package de.meltato.simplecurrency.app.ui.countrylist.view

import de.meltato.simplecurrency.app.data.countries.entities.local.Country

interface CountryListView {
    fun updateCountryDataList(countryItems: List<Country>)
    fun closeWithResult(country: Country)
    fun showLoadingIndicator()
    fun hideLoadingIndicator()
}
