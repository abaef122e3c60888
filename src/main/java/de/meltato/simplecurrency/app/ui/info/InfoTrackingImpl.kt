/*
 * Maps each info-screen interaction to a fixed event name sent through Tracker: opening the screen
 * is a view event, and the five link taps are button actions.
 */
package de.meltato.simplecurrency.app.ui.info

import de.meltato.simplecurrency.app.tracking.Tracker
import javax.inject.Inject

/**
 * The injectable constructor lets InfoModule bind this class as InfoTracking.
 */
class InfoTrackingImpl @Inject constructor(private val tracker: Tracker) : InfoTracking {
    override fun trackView() {
        tracker.trackView("Info View")
    }

    override fun trackOnPremiumClick() {
        tracker.trackButtonAction("Premium Page")
    }

    override fun trackOnRateClick() {
        tracker.trackButtonAction("Rate App")
    }

    override fun trackOnShareClick() {
        tracker.trackButtonAction("Share App")
    }

    override fun trackOnContactClick() {
        tracker.trackButtonAction("Contact")
    }

    override fun trackOnPrivacyClick() {
        tracker.trackButtonAction("Show Privacy")
    }
}
