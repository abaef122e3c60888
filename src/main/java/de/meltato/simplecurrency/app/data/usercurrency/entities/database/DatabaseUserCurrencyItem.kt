/*
 * One user_currency_data row. The key is iso plus flagCode, so a currency can appear once per
 * flag.
 */
package de.meltato.simplecurrency.app.data.usercurrency.entities.database

import androidx.room.Entity

@Entity(tableName = "user_currency_data", primaryKeys = ["iso", "flagCode"])
data class DatabaseUserCurrencyItem(
    val iso: String,
    val flagCode: String,
    var customRate: Double?,
    var sortId: Int?,
    var selected: Boolean
)
