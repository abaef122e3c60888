/*
 * Backs the settings screen with SettingsPreferences for stored values, CurrencyService for the
 * background update job and Firebase Remote Config for the video ids. The frequency and network
 * setters store the value first and then rebuild the job. Decimal places and background are stored
 * directly, with no side effect.
 */
package de.meltato.simplecurrency.app.ui.settings.factory

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.meltato.simplecurrency.app.data.update.CurrencyService
import de.meltato.simplecurrency.app.util.pref.SettingsPreferences

/**
 * The settings; a changed update frequency or network reschedules the update job with it, and
 * turning updates off cancels the job.
 */
class InteractorImpl(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val settingsPreferences: SettingsPreferences,
    private val currencyService: CurrencyService
) : Interactor {

    override fun getUpdateFrequency() = settingsPreferences.getUpdateFrequency()

    override fun setUpdateFrequency(frequency: Int) {
        settingsPreferences.setUpdateFrequency(frequency)
        // Runs after the store because rescheduleUpdateJob reads the frequency back from
        // preferences; calling it first would act on the old value.
        rescheduleUpdateJob()
    }

    override fun getUpdateNetwork() = settingsPreferences.getUpdateNetwork()

    override fun setUpdateNetwork(network: Int) {
        settingsPreferences.setUpdateNetwork(network)
        rescheduleUpdateJob()
    }

    /**
     * Cancels every time, then schedules only when the stored frequency is not 0. Example: setting
     * the frequency to 0 leaves no job, and a network change while the frequency is 0 also leaves
     * none.
     */
    private fun rescheduleUpdateJob() {
        currencyService.cancelUpdateJob()
        if (settingsPreferences.getUpdateFrequency() != 0) currencyService.scheduleUpdateJob()
    }

    override fun getDecimalPoints() = settingsPreferences.getDecimalPlaces()

    override fun setDecimalPoints(decimalPoints: Int) = settingsPreferences.setDecimalPlaces(decimalPoints)

    override fun getBackground() = settingsPreferences.getBackground()

    override fun setBackground(background: Int) = settingsPreferences.setBackground(background)

    /**
     * Reads the Remote Config key on every call, so nothing is cached in this class.
     */
    override fun getIntroVideoId(): String = firebaseRemoteConfig.getString("intro_youtube_video_id")

    override fun getTutorialVideoId(): String = firebaseRemoteConfig.getString("tutorial_youtube_video_id")
}
