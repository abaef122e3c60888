/*
 * Reads and writes the user's settings as single shared-preferences values, each with a default
 * for when nothing is stored yet. The crash-reporting and tracking checks have no keys of their
 * own and read the reporting flag instead. Setting the background also raises a changed flag in
 * the same edit, and that flag stays set until a caller clears it with
 * setBackgroundChanged(false). The setters store whatever Int they are given.
 */
package de.meltato.simplecurrency.app.util.pref

import android.content.SharedPreferences

/**
 * The user's settings. Crash reporting and tracking follow one switch, the reporting setting.
 */
class SettingsPreferences(private val sharedPreferences: SharedPreferences) {

    /**
     * Defaults to true, so reporting stays on until the user turns it off.
     */
    fun isReportingEnabled(): Boolean = sharedPreferences.getBoolean(KEY_REPORTING, true)

    fun setReportingEnabled(enabled: Boolean) = sharedPreferences.edit().putBoolean(KEY_REPORTING, enabled).apply()

    fun isCrashlyticsEnabled(): Boolean = isReportingEnabled()

    fun isTrackingEnabled(): Boolean = isReportingEnabled()

    /** 0 turns updates off, 1 to 5 pick the update interval options of CacheConfig. */
    fun getUpdateFrequency(): Int = sharedPreferences.getInt(KEY_UPDATE_FREQUENCY, 4)

    fun setUpdateFrequency(frequency: Int) = sharedPreferences.edit().putInt(KEY_UPDATE_FREQUENCY, frequency).apply()

    /** 0 updates on unmetered networks only, 1 on any network. */
    fun getUpdateNetwork(): Int = sharedPreferences.getInt(KEY_UPDATE_NETWORK, 1)

    fun setUpdateNetwork(network: Int) = sharedPreferences.edit().putInt(KEY_UPDATE_NETWORK, network).apply()

    /**
     * With nothing stored, values show two decimal places.
     */
    fun getDecimalPlaces(): Int = sharedPreferences.getInt(KEY_DECIMAL_PLACES, 2)

    fun setDecimalPlaces(decimalPlaces: Int) = sharedPreferences.edit().putInt(KEY_DECIMAL_PLACES, decimalPlaces).apply()

    /** 0 default, 1 dark, 2 the user's own image; a change is marked until the main screen has shown it. */
    fun getBackground(): Int = sharedPreferences.getInt(KEY_BACKGROUND, 0)

    fun setBackground(background: Int) =
        sharedPreferences.edit().putInt(KEY_BACKGROUND, background).putBoolean(KEY_BACKGROUND_CHANGED, true).apply()

    /**
     * Defaults to false, so a fresh install reports no pending background change.
     */
    fun isBackgroundChanged(): Boolean = sharedPreferences.getBoolean(KEY_BACKGROUND_CHANGED, false)

    fun setBackgroundChanged(changed: Boolean) = sharedPreferences.edit().putBoolean(KEY_BACKGROUND_CHANGED, changed).apply()

    companion object {
        private const val KEY_REPORTING = "reporting_enabled"
        private const val KEY_UPDATE_FREQUENCY = "update_frequency"
        private const val KEY_UPDATE_NETWORK = "update_network"
        private const val KEY_DECIMAL_PLACES = "decimal_places"
        private const val KEY_BACKGROUND = "background"
        private const val KEY_BACKGROUND_CHANGED = "background_changed"
    }
}
