/*
 * Country-list screen tracking: one call when the screen is shown and one for a search query.
 */
package de.meltato.simplecurrency.app.ui.countrylist

interface CountryListTracking {
    fun trackView()
    fun trackQuery(query: String)
}
