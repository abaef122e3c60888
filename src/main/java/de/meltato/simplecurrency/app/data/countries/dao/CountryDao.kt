/*
 * Room access to the countries table: lookup by country code and ISO, a full read, and insert and
 * update that ignore conflicts.
 */
package de.meltato.simplecurrency.app.data.countries.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import de.meltato.simplecurrency.app.data.countries.entities.database.DatabaseCountryItem
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface CountryDao {

    /**
     * Yields an empty Maybe when no row matches; limit 1 keeps a single row if several share the
     * pair.
     */
    @Query(
        """
            select * from countries_table where countryCode = :countryCode and iso = :iso limit 1;
        """
    )
    fun getByCountryCodeAndIso(countryCode: String, iso: String): Maybe<DatabaseCountryItem>

    @Query("select * from countries_table")
    fun getAll(): Single<List<DatabaseCountryItem>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(countryItem: DatabaseCountryItem)

    /**
     * Returns the number of rows changed, which is 0 when no stored row has the item's primary
     * key.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(countryItem: DatabaseCountryItem): Int
}
