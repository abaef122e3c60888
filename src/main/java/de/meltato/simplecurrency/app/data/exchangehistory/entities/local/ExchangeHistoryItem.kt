/*
 * Local history point, built either from the server answer or from a stored row.
 */
package de.meltato.simplecurrency.app.data.exchangehistory.entities.local

import androidx.annotation.Keep
import de.meltato.simplecurrency.app.data.exchangehistory.entities.database.DatabaseExchangeHistoryItem
import de.meltato.simplecurrency.app.data.exchangehistory.entities.remote.ApiExchangeHistoryItem

/**
 * The rate of a currency against USD on one day; date is in epoch milliseconds.
 */
@Keep
data class ExchangeHistoryItem(val iso: String, val date: Long, val rate: Double, val updatedAt: Long) {
    companion object {
        /**
         * The current time is read once per item, so items of one answer may carry slightly
         * different times.
         */
        fun fromApi(item: ApiExchangeHistoryItem) =
            ExchangeHistoryItem(item.iso, item.date, item.rate, System.currentTimeMillis())

        /**
         * Keeps the stored update time unchanged.
         */
        fun fromDatabase(item: DatabaseExchangeHistoryItem) =
            ExchangeHistoryItem(item.iso, item.date, item.rate, item.updatedAt)
    }
}
