/*
 * Implements detail tracking by passing each call to Tracker, tagging views with the screen name
 * Detail and the iso.
 */
package de.meltato.simplecurrency.app.ui.detail

import de.meltato.simplecurrency.app.tracking.Tracker

class DetailModel(private val tracker: Tracker) : DetailInteractor {
    override fun trackView(iso: String) = tracker.trackView("Detail", iso)

    override fun trackClick(button: String) = tracker.trackButtonAction(button)
}
