/*
 * RecyclerView adapter that keeps a mutable copy of the user's currencies from the last
 * ExchangeData. It binds each row with its own rate, the selected item's rate and the typed value,
 * and applies drags and swipes locally before telling the listener. Because the local list changes
 * first, the list the listener receives already shows the user's edit.
 */
package de.meltato.simplecurrency.app.ui.calculator.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.meltato.simplecurrency.app.data.usercurrency.entities.local.UserCurrencyItem
import de.meltato.simplecurrency.app.ui.calculator.model.ExchangeData

/**
 * The user's currencies, each showing the typed amount converted from the selected currency.
 * Swiping right deletes a row, swiping left opens its detail, dragging reorders.
 */
class CurrencyItemsAdapter(private val listener: CurrencyItemListener) :
    RecyclerView.Adapter<CurrencyItemsAdapter.CurrencyItemHolder>(), SwipeAndDragAdapter.ActionCompletionContract {

    /**
     * Null until the first updateExchangeData; until then items is empty too, so no rows exist.
     */
    private var exchangeData: ExchangeData? = null
    /**
     * A copy of data.userCurrencyItems, so moves and removals here leave the ExchangeData list
     * untouched.
     */
    private var items = mutableListOf<UserCurrencyItem>()
    private var inputValue = ""

    class CurrencyItemHolder(itemView: CurrencyItemView) : RecyclerView.ViewHolder(itemView)

    fun updateExchangeData(data: ExchangeData) {
        exchangeData = data
        items = data.userCurrencyItems.toMutableList()
        notifyDataSetChanged()
    }

    fun updateInputValue(number: String) {
        // Only stores the value and does not notify, so rows already bound keep the old value
        // until they are rebound.
        inputValue = number
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CurrencyItemHolder(CurrencyItemView(parent.context))

    override fun onBindViewHolder(holder: CurrencyItemHolder, position: Int) {
        val data = exchangeData ?: return
        val item = items[position]
        val currency = data.currencyItems[item.iso]
        (holder.itemView as CurrencyItemView).apply {
            setIso(item.iso)
            setSymbol(currency?.symbol.orEmpty())
            setCurrencyName(currency?.name.orEmpty())
            setFlagCode(item.flagCode)
            setRate(data.rateOf(item))
            // Every row gets the same base rate: the rate of the item ExchangeData picks as
            // selected.
            setBaseRate(data.selectedItem?.let { data.rateOf(it) } ?: 1.0)
            setDecimalPointSize(data.decimalPoints)
            // Only the row ExchangeData picks is marked. When no item is flagged, that is the
            // first row.
            setViewSelected(item == data.selectedItem)
            if (item.customRate != null) showCustomRateIcon() else hideCustomRateIcon()
            // The tap reports the ISO rather than the position, so it stays correct after rows
            // move.
            setSelectionListener { listener.onCurrencySelected(item.iso) }
            updateInputValue(inputValue)
        }
    }

    override fun getItemCount() = items.size

    override fun onViewMove(oldPosition: Int, newPosition: Int) {
        // Removes the item, then inserts it at the new index: moving position 0 to 2 in [A,B,C]
        // gives [B,C,A].
        items.add(newPosition, items.removeAt(oldPosition))
        notifyItemMoved(oldPosition, newPosition)
        // Called once per move, each time with the live list itself rather than a copy.
        listener.onItemsMoved(items)
    }

    override fun onSwipedRight(position: Int) {
        // The row is removed and animated before the listener hears of it; the removed item is
        // passed on so that it can be deleted from storage.
        val item = items.removeAt(position)
        notifyItemRemoved(position)
        listener.onItemSwiped(item, position)
    }

    /**
     * A left swipe changes nothing in the local list; only the listener is told.
     */
    override fun onSwipedLeft(position: Int) = listener.onItemClicked(items[position])
}
