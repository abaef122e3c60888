/*
 * Main screen presenter contract: lifecycle calls, intro completion or cancellation, and
 * background changes; stop does nothing unless overridden.
 */
package de.meltato.simplecurrency.app.ui.main.presenter

abstract class Presenter {
    /** The main screen's backgrounds: dark, the user's own image, or the default one. */
    enum class Background { Dark, Custom, Default }

    abstract fun start()
    abstract fun resume()
    open fun stop() {}
    abstract fun finishedIntro()
    abstract fun cancelledIntro()
    abstract fun onBackgroundChanged()
}
