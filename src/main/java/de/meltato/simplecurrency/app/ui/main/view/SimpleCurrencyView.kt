/*
 * Main screen actions the presenter triggers: intro, calculator, background and the rating dialog.
 */
package de.meltato.simplecurrency.app.ui.main.view

import de.meltato.simplecurrency.app.ui.main.presenter.Presenter

interface SimpleCurrencyView {
    fun showIntro()
    fun showCalculatorView()
    fun showBackground()
    fun updateBackground(background: Presenter.Background)
    fun showAppRatingDialog()
}
