/*
 * Room access to the user_currencies table: reads return RxJava Single or Maybe, while delete,
 * insert and update run synchronously on the calling thread.
 */
package de.meltato.simplecurrency.app.data.usercurrency.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import de.meltato.simplecurrency.app.data.usercurrency.entities.database.DatabaseUserCurrencyItem

import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface UserCurrencyDataDao {

    /**
     * Ascending isSelected lists unselected rows (0) before selected ones (1); within each group
     * iso sorts from Z to A.
     */
    @Query("SELECT * FROM user_currencies ORDER BY isSelected ASC, iso DESC")
    fun getAll(): Single<List<DatabaseUserCurrencyItem>>

    /**
     * If several rows have isSelected = 1, the Maybe emits only the first.
     */
    @Query("SELECT * FROM user_currencies WHERE isSelected = 1")
    fun getSelected(): Maybe<DatabaseUserCurrencyItem>

    @Query("SELECT * FROM user_currencies WHERE iso = :iso AND flagCode = :flagCode")
    fun getByIsoAndFlagCode(iso: String, flagCode: String): Maybe<DatabaseUserCurrencyItem>

    @Delete
    fun delete(currencyItem: DatabaseUserCurrencyItem)

    /**
     * With IGNORE, inserting a row whose key already exists keeps the stored row and raises no
     * error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(currencyItems: DatabaseUserCurrencyItem)

    @Query("SELECT count(iso) FROM user_currencies")
    fun countUserCurrencies(): Single<Int>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(currencyItems: DatabaseUserCurrencyItem)

}
