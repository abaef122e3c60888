/*
 * Typed accessors over one SharedPreferences, each backed by its own key from the companion. Every
 * write goes through edit().apply(), which updates the in-memory values at once and writes to disk
 * in the background. Defaults when a key is absent: base currency "USD", swap off, time range 0,
 * and the custom-rate dialog, the intro and the intro dialog all shown.
 */
package de.meltato.simplecurrency.app.util.pref

import android.content.SharedPreferences

/**
 * App state that is not a setting: the detail screen's choices and which hints were shown.
 */
class AppPreferences(private val sharedPreferences: SharedPreferences) {

    /**
     * The non-null default makes getString return "USD" when the key is absent, which the !! in
     * the getter relies on.
     */
    var baseConversionIso: String
        get() = sharedPreferences.getString(KEY_BASE_CONVERSION_ISO, "USD")!!
        set(value) = sharedPreferences.edit().putString(KEY_BASE_CONVERSION_ISO, value).apply()

    var swapCurrencies: Boolean
        get() = sharedPreferences.getBoolean(KEY_SWAP_CURRENCIES, false)
        set(value) = sharedPreferences.edit().putBoolean(KEY_SWAP_CURRENCIES, value).apply()

    var timeRangeSelection: Int
        get() = sharedPreferences.getInt(KEY_TIME_RANGE, 0)
        set(value) = sharedPreferences.edit().putInt(KEY_TIME_RANGE, value).apply()

    /**
     * Read-only property with a separate setter function, so writes go through setShowCustomRate.
     */
    val showCustomRateDialog: Boolean
        get() = sharedPreferences.getBoolean(KEY_SHOW_CUSTOM_RATE, true)

    fun setShowCustomRate(show: Boolean) = sharedPreferences.edit().putBoolean(KEY_SHOW_CUSTOM_RATE, show).apply()

    /** Whether the onboarding is shown on the next start. */
    var showIntro: Boolean
        get() = sharedPreferences.getBoolean(KEY_SHOW_INTRO, true)
        set(value) = sharedPreferences.edit().putBoolean(KEY_SHOW_INTRO, value).apply()

    val showIntroDialog: Boolean
        get() = sharedPreferences.getBoolean(KEY_SHOW_INTRO_DIALOG, true)

    /**
     * Same pattern as the custom-rate flag: it is read through showIntroDialog and written here.
     */
    fun setShowIntroDialog(show: Boolean) = sharedPreferences.edit().putBoolean(KEY_SHOW_INTRO_DIALOG, show).apply()

    companion object {
        private const val KEY_BASE_CONVERSION_ISO = "base_conversion_iso"
        private const val KEY_SWAP_CURRENCIES = "swap_currencies"
        private const val KEY_TIME_RANGE = "time_range_selection"
        private const val KEY_SHOW_CUSTOM_RATE = "show_custom_rate_dialog"
        private const val KEY_SHOW_INTRO_DIALOG = "show_intro_dialog"
        private const val KEY_SHOW_INTRO = "show_intro"
    }
}
