/*
 * Forwards country list events to the shared Tracker: a screen view under a fixed name, and each
 * query as an action that carries the query text.
 */
package de.meltato.simplecurrency.app.ui.countrylist

import de.meltato.simplecurrency.app.tracking.Tracker
import javax.inject.Inject

class CountryListTrackingImpl @Inject constructor(val tracker: Tracker) : CountryListTracking {

    override fun trackView() {
        tracker.trackView("Country List")
    }

    override fun trackQuery(query: String) {
        tracker.trackAction("Query update", listOf("query" to query))
    }
}
