/*
 * Row events of the currency list: value typed, reorder with the full new list, swipe-right
 * delete, swipe-left details, and base selection by ISO.
 */
package de.meltato.simplecurrency.app.ui.calculator.view.adapter

import de.meltato.simplecurrency.app.data.usercurrency.entities.local.UserCurrencyItem

interface CurrencyItemListener {
    fun onItemValueChanged(userCurrencyItem: UserCurrencyItem, value: Double)
    fun onItemsMoved(userCurrencyItems: MutableList<UserCurrencyItem>)
    fun onCurrencySelected(iso: String)
    fun onItemSwiped(userCurrencyItem: UserCurrencyItem, position: Int)
    fun onItemClicked(userCurrencyItem: UserCurrencyItem)
}
