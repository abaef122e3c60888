/*
 * Holds a batch of currency_data rows passed to or from CurrencyDataFactory.
 */
package de.meltato.simplecurrency.app.data.currencydata.entities.database

data class DatabaseCurrencyData(val currencyItemList: List<DatabaseCurrencyItem>)
