package de.meltato.simplecurrency.app.ui.info

import de.meltato.simplecurrency.app.tracking.Tracker
import javax.inject.Inject

/**
 * Event labels are fixed strings; changing one records events under a new name instead of
 * continuing the old one.
 */
class InfoTrackingImpl @Inject constructor(private val tracker: Tracker) : InfoTracking {
    override fun trackView() {
        tracker.track("Info View")
    }

    override fun trackOnPremiumClick() {
        tracker.trackClick("Premium Page")
    }

    override fun trackOnRateClick() {
        tracker.trackClick("Rate App")
    }

    override fun trackOnShareClick() {
        tracker.trackClick("Share App")
    }

    override fun trackOnContactClick() {
        tracker.trackClick("Contact")
    }

    override fun trackOnPrivacyClick() {
        tracker.trackClick("Show Privacy")
    }
}
