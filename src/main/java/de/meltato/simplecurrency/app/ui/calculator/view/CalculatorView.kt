package de.meltato.simplecurrency.app.ui.calculator.view

import de.meltato.simplecurrency.app.data.usercurrency.entities.local.UserCurrencyItem
import de.meltato.simplecurrency.app.ui.calculator.model.ExchangeData

/**
 * What the calculator presenter drives on screen: navigation to other pages, the currency list and
 * typed value, loading and error states, the keypad reset, the upgrade hint, empty-state info and
 * the demo dialog.
 */
interface CalculatorView {
    fun showDetailPage(userCurrencyItem: UserCurrencyItem)
    fun showDonationPage()
    fun showSettingsPage()
    fun showInfoPage()
    fun showCountrySelectionPage()
    fun updateUserCurrencyItems(exchangeData: ExchangeData)
    fun showLoadingIndicator()
    fun hideLoadingIndicator()
    fun showFullscreenError()
    fun hideError()
    /**
     * Receives only the number being typed or a computed result, never the full expression.
     */
    fun updateInputValues(number: String)
    fun showInputError()
    fun showCurrencyError(iso: String)
    fun resetKeyboard()
    fun backgroundChanged()
    fun showUpgradeHintForFeatureItemLimit()
    fun hideNoItemsInfo()
    fun showNoItemsInfo()
    fun showItemDemoDialog()
}
