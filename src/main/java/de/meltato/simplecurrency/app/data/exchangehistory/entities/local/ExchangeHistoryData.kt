package de.meltato.simplecurrency.app.data.exchangehistory.entities.local

import androidx.annotation.Keep
import de.meltato.simplecurrency.app.util.extensions.CacheConfig
import de.meltato.simplecurrency.app.data.BaseDataSource
import de.meltato.simplecurrency.app.data.VolatileDataSource
import de.meltato.simplecurrency.app.data.exchangehistory.entities.database.DatabaseExchangeHistoryData
import de.meltato.simplecurrency.app.data.exchangehistory.entities.remote.ApiExchangeHistoryData

/**
 * Class holding exchange history data.
 * Can be created from different data types.
 */
@Keep
data class ExchangeHistoryData(val historyItems: List<ExchangeHistoryItem>, val updatedAt: Long): BaseDataSource(), VolatileDataSource {

    /**
     * Checks, if data is still up to date.
     */
    override fun isUpToDate(): Boolean {
        // Freshness is judged only from updatedAt against CacheConfig.historyDataAge.
        return doAgeCheck(updatedAt, CacheConfig.historyDataAge)
    }

    companion object {
        /**
         * Creates ExchangeHistoryData-object from api-data
         */
        fun fromApi(apiExchangeHistory: ApiExchangeHistoryData): ExchangeHistoryData {
            // Use now as updated-info
            val historyItems = apiExchangeHistory.data.map {
                ExchangeHistoryItem.fromApi(it)
            }
            // Api data gets the conversion time, so freshly fetched history counts as new from
            // this moment.
            val updatedAt = System.currentTimeMillis()
            return ExchangeHistoryData(historyItems, updatedAt)
        }

        /**
         * Creates ExchangeHistoryData-object from database-data
         */
        fun fromDatabase(databaseExchangeHistoryData: DatabaseExchangeHistoryData): ExchangeHistoryData {
            // The list must not be empty, because last() below throws NoSuchElementException when
            // there are no items.
            val historyItems = databaseExchangeHistoryData.historyItemList.map {
                ExchangeHistoryItem.fromDatabase(it)
            }

            // Use the updated-timestamp from last item in list as common updated-value for the whole object
            val updatedAt = historyItems.last().updatedAt
            // Only the last item's timestamp is kept, so differing timestamps on earlier items do
            // not affect isUpToDate().
            return ExchangeHistoryData(historyItems, updatedAt)
        }
    }
}
