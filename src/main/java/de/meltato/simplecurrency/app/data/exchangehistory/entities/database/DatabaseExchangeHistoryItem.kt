/*
 * One day's rate for one currency in exchange_history_data.
 */
package de.meltato.simplecurrency.app.data.exchangehistory.entities.database

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key is iso plus date, so each currency has one row per date.
 */
@Entity(tableName = "exchange_history_data", primaryKeys = ["iso", "date"])
data class DatabaseExchangeHistoryItem(
    val iso: String,
    val date: Long,
    val rate: Double,
    @ColumnInfo(name = "update_at") val updatedAt: Long
)
