/*
 * Wraps exchange history rows and builds them from the local model.
 */
package de.meltato.simplecurrency.app.data.exchangehistory.entities.database

import de.meltato.simplecurrency.app.data.exchangehistory.entities.local.ExchangeHistoryData

data class DatabaseExchangeHistoryData(val historyItemList: List<DatabaseExchangeHistoryItem>) {
    companion object {
        /**
         * Copies each item field for field and keeps its updatedAt rather than stamping a new
         * time.
         */
        fun fromLocal(data: ExchangeHistoryData) = DatabaseExchangeHistoryData(
            data.historyItems.map { DatabaseExchangeHistoryItem(it.iso, it.date, it.rate, it.updatedAt) })
    }
}
