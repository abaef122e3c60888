/*
 * Converts currency data between the server answer, the Room rows and the local model, and seeds
 * rows from translations. Rows and local items map field for field. The server gives only iso and
 * rate, so the other fields are filled in here.
 */
package de.meltato.simplecurrency.app.data.currencydata.entities

import de.meltato.simplecurrency.app.data.currencydata.entities.database.DatabaseCurrencyData
import de.meltato.simplecurrency.app.data.currencydata.entities.database.DatabaseCurrencyItem
import de.meltato.simplecurrency.app.data.currencydata.entities.local.CurrencyData
import de.meltato.simplecurrency.app.data.currencydata.entities.local.CurrencyItem
import de.meltato.simplecurrency.app.data.currencydata.entities.remote.ApiCurrencyData
import de.meltato.simplecurrency.app.data.translations.entities.local.TranslationData

object CurrencyDataFactory {

    /**
     * The data is as old as its newest rate; rows that only hold translations have no rate yet (0).
     */
    fun fromDatabase(databaseCurrencyData: DatabaseCurrencyData): CurrencyData? {
        val items = databaseCurrencyData.currencyItemList
            .map { CurrencyItem(it.iso, it.rate, it.name, it.symbol, it.updatedAt) }
        // Empty input gives null instead of a CurrencyData. Rows updated at 0, 500 and 900 give
        // updatedAt 900.
        return if (items.isEmpty()) null else CurrencyData(items, items.maxOf { it.updatedAt })
    }

    fun toDatabase(currencyData: CurrencyData): DatabaseCurrencyData =
        DatabaseCurrencyData(currencyData.currencyItems.map {
            DatabaseCurrencyItem(it.iso, it.rate, it.name, it.symbol, it.updatedAt)
        })

    fun fromApi(apiCurrencyData: ApiCurrencyData): CurrencyData {
        // One timestamp is taken once here and shared by every item and by the whole data.
        val updatedAt = System.currentTimeMillis()
        // No name or symbol comes from the server, so both hold the iso: EUR at 0.9 gives name EUR
        // and symbol EUR.
        return CurrencyData(apiCurrencyData.data.map { CurrencyItem(it.iso, it.rate, it.iso, it.iso, updatedAt) }, updatedAt)
    }

    /**
     * Currency rows for the translated currencies: name and symbol, no rate yet.
     */
    fun toLocalCurrencyData(translationData: TranslationData): DatabaseCurrencyData =
        DatabaseCurrencyData(translationData.data.map { DatabaseCurrencyItem(it.iso, 0.0, it.name, it.symbol, 0L) })
}
