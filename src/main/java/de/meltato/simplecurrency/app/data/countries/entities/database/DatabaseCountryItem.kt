/*
 * One country_data row: a country's name per language, its position, flag code, iso and update
 * time.
 */
package de.meltato.simplecurrency.app.data.countries.entities.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Columns take the field names except country_code and update_at. A null id lets Room assign the
 * key on insert.
 */
@Entity(tableName = "country_data")
data class DatabaseCountryItem(
    @PrimaryKey(autoGenerate = true) val id: Int?,
    var english: String,
    var portugal: String,
    var spanish: String,
    var german: String,
    var russian: String,
    var finnish: String,
    var french: String,
    var dutch: String,
    var italian: String,
    var japanese: String,
    var croatia: String,
    var longitude: Double,
    var latitude: Double,
    @ColumnInfo(name = "country_code") val countryCode: String,
    var iso: String,
    @ColumnInfo(name = "update_at") var updatedAt: Long
)
