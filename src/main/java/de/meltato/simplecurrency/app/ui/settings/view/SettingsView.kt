/*
 * What the settings presenter can ask of its screen: set spinner selections by position, open the
 * gallery, the image editor or a video, show the upgrade hint or an error, and hide the
 * pro-version section.
 */
package de.meltato.simplecurrency.app.ui.settings.view

import android.net.Uri

interface SettingsView {
    fun showIntroVideo(introVideoId: String)
    fun showTutorialVideo(tutorialVideoId: String)
    fun updateUpdateFrequencySelection(position: Int)
    fun updateUpdateNetworkSelection(position: Int)
    fun updateBackgroundSelection(position: Int)
    fun updateDecimalPointsSelection(position: Int)
    fun openGallery()
    fun hideProVersion()
    fun showFailedToSaveFileError()
    fun showImageEditor(uri: Uri)
    fun showUpgradeHintForCustomBackground()
    fun setSelectedSpinner(position: Int)
}
