/*
 * Tracking calls the detail presenter makes: one view per currency iso, plus button clicks.
 */
package de.meltato.simplecurrency.app.ui.detail

/**
 * Tracking of the detail screen.
 */
interface DetailInteractor {
    fun trackView(iso: String)
    fun trackClick(button: String)
}
