/*
 * Adds the info screen's click callbacks to DisposableCompositePresenter; InfoPresenter implements
 * them and InfoFragment calls them.
 */
package de.meltato.simplecurrency.app.ui.info.presenter

import de.meltato.simplecurrency.app.mvp.DisposableCompositePresenter

abstract class Presenter : DisposableCompositePresenter() {
    abstract fun onPremiumClicked()
    abstract fun onRateClicked()
    abstract fun onShareClicked()
    abstract fun onContactClicked()
    abstract fun onPrivacyClicked()
}
