/*
 * Lifecycle and playback callbacks for the intro video; onPause does nothing unless a subclass
 * overrides it.
 */
package de.meltato.simplecurrency.app.ui.intro.video.presenter

abstract class Presenter {
    abstract fun start()
    open fun onPause() {}
    abstract fun onNetworkError()
    abstract fun onVideoLoaded()
    abstract fun onVideoEnded()
}
