/*
 * Abstract presenter API the calculator view calls into. Its callbacks mirror the signatures of
 * CurrencyItemListener and NumberChangeListener, next to the screen's button and dialog handlers.
 * The subscription lifecycle of onResume and onPause comes from DisposableCompositePresenter.
 */
package de.meltato.simplecurrency.app.ui.calculator.presenter

import de.meltato.simplecurrency.app.data.countries.entities.local.Country
import de.meltato.simplecurrency.app.data.usercurrency.entities.local.UserCurrencyItem
import de.meltato.simplecurrency.app.mvp.DisposableCompositePresenter

abstract class CalculatorPresenterHolder : DisposableCompositePresenter() {
    abstract fun onItemValueChanged(userCurrencyItem: UserCurrencyItem, value: Double)
    abstract fun onItemsMoved(userCurrencyItems: MutableList<UserCurrencyItem>)
    abstract fun onCurrencySelected(iso: String)
    abstract fun onItemSwiped(userCurrencyItem: UserCurrencyItem, position: Int)
    abstract fun onItemClicked(userCurrencyItem: UserCurrencyItem)
    abstract fun onAddCountryClicked()
    abstract fun onDonateClicked()
    abstract fun onSettingsClicked()
    abstract fun onInfoClicked()
    abstract fun onCountrySelected(country: Country)
    abstract fun onCalculationTypeSelected(calculationType: String)
    /**
     * Asks for the result of the expression last passed to onNumberChanged.
     */
    abstract fun onCalculate()
    /**
     * Receives the keypad's whole input after every edit, not just the last key.
     */
    abstract fun onNumberChanged(number: String)
    abstract fun onReloadClicked()
    abstract fun onUpgradeHintClosed()
    abstract fun onUpgradeClicked()
}
