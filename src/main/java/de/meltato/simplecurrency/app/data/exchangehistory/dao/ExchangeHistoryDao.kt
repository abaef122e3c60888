/*
 * Room access to the stored daily rates per currency.
 */
package de.meltato.simplecurrency.app.data.exchangehistory.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.meltato.simplecurrency.app.data.exchangehistory.entities.database.DatabaseExchangeHistoryItem
import io.reactivex.Single

@Dao
interface ExchangeHistoryDao {
    /**
     * A row with the same iso and date is replaced, so a day fetched again overwrites the old
     * rate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<DatabaseExchangeHistoryItem>)

    /**
     * The query has no ORDER BY, so callers can't rely on date order. An unknown iso gives an
     * empty list.
     */
    @Query("SELECT * FROM exchange_history_data WHERE iso = :iso")
    fun getHistoryByIso(iso: String): Single<List<DatabaseExchangeHistoryItem>>
}
