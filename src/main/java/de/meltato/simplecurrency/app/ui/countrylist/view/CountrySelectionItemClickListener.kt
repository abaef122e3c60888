/*
 * Callbacks from the country selection list for a tapped country and a changed query.
 */
package de.meltato.simplecurrency.app.ui.countrylist.view

import de.meltato.simplecurrency.app.data.countries.entities.local.Country

interface CountrySelectionItemClickListener {

    fun itemSelected(country: Country)

    fun onQueryUpdate(query: String)
}
