/*
 * Forwards settings events to Tracker: a view as Settings, and a change as Setting changed with
 * one setting and value pair.
 */
package de.meltato.simplecurrency.app.ui.settings

import de.meltato.simplecurrency.app.tracking.Tracker

class SettingsTrackingImpl(private val tracker: Tracker) : SettingsTracking {
    override fun trackView() = tracker.trackView("Settings")

    override fun trackSetting(setting: String, value: Int) = tracker.trackAction("Setting changed", listOf(setting to value))
}
