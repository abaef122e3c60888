/*
 * Room access to the currency_data table, with one row per iso.
 */
package de.meltato.simplecurrency.app.data.currencydata.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import de.meltato.simplecurrency.app.data.currencydata.entities.database.DatabaseCurrencyItem
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface CurrencyDataDao {
    @Query("SELECT * FROM currency_data")
    fun getAll(): Single<List<DatabaseCurrencyItem>>

    /**
     * Completes without a value when no row has this iso.
     */
    @Query("SELECT * FROM currency_data where iso = :iso LIMIT 1")
    fun getByIso(iso: String): Maybe<DatabaseCurrencyItem>

    /**
     * A row with the same iso is replaced as a whole, rate and name included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: DatabaseCurrencyItem)

    /**
     * Matches by iso and returns the number of rows changed, which is 0 when no row has that iso.
     */
    @Update
    fun update(item: DatabaseCurrencyItem): Int

    @Delete
    fun delete(item: DatabaseCurrencyItem)
}
