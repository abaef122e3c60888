/*
 * Tracking for the info screen: one view event and one event per button.
 */
package de.meltato.simplecurrency.app.ui.info

/**
 * Tracking of the info screen.
 */
interface InfoTracking {
    fun trackView()
    fun trackOnPremiumClick()
    fun trackOnRateClick()
    fun trackOnShareClick()
    fun trackOnContactClick()
    fun trackOnPrivacyClick()
}
