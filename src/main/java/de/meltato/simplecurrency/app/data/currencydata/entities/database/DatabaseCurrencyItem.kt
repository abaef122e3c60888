/*
 * One currency_data row, keyed by iso, so each currency has at most one stored rate.
 */
package de.meltato.simplecurrency.app.data.currencydata.entities.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * updatedAt is stored in the update_at column.
 */
@Entity(tableName = "currency_data")
data class DatabaseCurrencyItem(
    @PrimaryKey val iso: String,
    var rate: Double,
    var name: String,
    var symbol: String,
    @ColumnInfo(name = "update_at") var updatedAt: Long
)
