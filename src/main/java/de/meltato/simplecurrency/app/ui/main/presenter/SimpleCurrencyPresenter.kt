/*
 * Runs the main screen's startup flow and keeps the background in line with a stored setting. On a
 * fresh start it applies the background, asks the interactor for intro info and observes whether
 * the intro is still needed, then either opens the intro or shows the calculator. Intro callbacks
 * from the view lead to the same calculator path, and stop disposes interactor work.
 */
package de.meltato.simplecurrency.app.ui.main.presenter

import de.meltato.simplecurrency.app.ui.main.interactor.Interactor
import de.meltato.simplecurrency.app.ui.main.view.SimpleCurrencyView
import de.meltato.simplecurrency.app.util.extensions.observeOnMainThread
import javax.inject.Inject

class SimpleCurrencyPresenter @Inject constructor(
        private val view: SimpleCurrencyView,
        private val interactor: Interactor
) : Presenter() {

    public override fun start() {
        updateBackground()
        interactor.loadIntroInfo()
        // The answer is delivered on the main thread because each branch touches the view. A
        // failed lookup is only logged, so neither the intro nor the calculator is shown.
        interactor.shouldShowIntro().observeOnMainThread().subscribe({ shouldShow ->
            when {
                shouldShow == true -> view.showIntro()
                shouldShow == false -> startCalculator()
            }
        }, { timber.log.Timber.i(it, "Failed to get show intro information.") })
    }

    public override fun resume() {
        updateBackground()
        view.showBackground()
    }

    override fun stop() {
        interactor.dispose()
        super.stop()
    }

    /**
     * The calculator is shown first, and only then is the intro stored as done.
     */
    override fun finishedIntro() {
        startCalculator()
        interactor.setIntroDone(true)
    }

    override fun cancelledIntro() {
        view.showCalculatorView()
    }

    override fun onBackgroundChanged() {
        interactor.resetBackgroundChanged()
        updateBackground()
    }

    private fun startCalculator() {
        view.showBackground()
        view.showAppRatingDialog()
        view.showCalculatorView()
    }

    private fun updateBackground() {
        // The stored value 1 maps to Dark and 2 to Custom, while any other value, such as 0, falls
        // back to Default.
        val background = when (interactor.getBackgroundType()) {
            1 -> Background.Dark
            2 -> Background.Custom
            else -> Background.Default
        }
        view.showBackground()
        view.updateBackground(background)
    }
}
