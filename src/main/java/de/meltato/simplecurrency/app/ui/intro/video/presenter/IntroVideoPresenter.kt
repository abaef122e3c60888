/*
 * Connects the intro video model to its view. On start it fetches the video identifier and has the
 * view set up the player. After that it turns load, network-error and end events into view
 * changes: hiding or showing the error text, or moving on to the next slide.
 */
package de.meltato.simplecurrency.app.ui.intro.video.presenter

import de.meltato.simplecurrency.app.ui.intro.video.model.Interactor
import de.meltato.simplecurrency.app.ui.intro.video.view.IntroVideoView

class IntroVideoPresenter(private val view: IntroVideoView, private val interactor: Interactor) : Presenter() {

    override fun start() {
        val videoId = interactor.getVideoId()
        view.initVideoPlayer(videoId)
    }

    override fun onNetworkError() {
        view.showErrorUI()
    }

    override fun onVideoLoaded() {
        view.hideErrorUI()
    }

    override fun onVideoEnded() {
        view.showNextSlide()
    }

}
