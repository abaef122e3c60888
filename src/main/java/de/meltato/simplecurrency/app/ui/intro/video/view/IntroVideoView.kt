/*
 * Video slide operations: player setup, toggling the error display, and advancing slides.
 */
package de.meltato.simplecurrency.app.ui.intro.video.view

interface IntroVideoView {
    fun initVideoPlayer(videoId: String)
    fun showErrorUI()
    fun hideErrorUI()
    fun showNextSlide()
}
