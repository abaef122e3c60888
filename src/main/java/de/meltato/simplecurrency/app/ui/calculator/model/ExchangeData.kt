/*
 * Snapshot the calculator screen renders: the user's items, currency data keyed by ISO code, and
 * the decimal-places setting.
 */
package de.meltato.simplecurrency.app.ui.calculator.model

import de.meltato.simplecurrency.app.data.currencydata.entities.local.CurrencyItem
import de.meltato.simplecurrency.app.data.usercurrency.entities.local.UserCurrencyItem

/**
 * The user's currencies with the currency data they are shown with; rates are against USD and a
 * custom rate takes the place of the server's.
 */
data class ExchangeData(
    val userCurrencyItems: List<UserCurrencyItem>,
    val currencyItems: Map<String, CurrencyItem>,
    val decimalPoints: Int
) {
    /**
     * The first item flagged selected, else the first item; null only when the list is empty.
     */
    val selectedItem: UserCurrencyItem? get() = userCurrencyItems.firstOrNull { it.selected } ?: userCurrencyItems.firstOrNull()

    /**
     * A custom rate wins, then the server rate looked up by ISO, then 1.0. For example, an item
     * with no custom rate and no currency entry for its ISO gets 1.0.
     */
    fun rateOf(item: UserCurrencyItem): Double = item.customRate ?: currencyItems[item.iso]?.rate ?: 1.0
}
