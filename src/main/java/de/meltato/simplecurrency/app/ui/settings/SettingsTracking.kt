/*
 * Records views of the settings screen and each changed setting with its integer value.
 */
package de.meltato.simplecurrency.app.ui.settings

/**
 * Tracking of the settings screen.
 */
interface SettingsTracking {
    fun trackView()
    fun trackSetting(setting: String, value: Int)
}
