/*
 * Abstract RoomDatabase whose four accessors return the DAOs for currency data, user currencies,
 * exchange history and countries. All table access goes through an instance of it.
 */
package de.meltato.simplecurrency.app.di.module

import androidx.room.RoomDatabase
import de.meltato.simplecurrency.app.data.countries.dao.CountryDao
import de.meltato.simplecurrency.app.data.currencydata.dao.CurrencyDataDao
import de.meltato.simplecurrency.app.data.exchangehistory.dao.ExchangeHistoryDao
import de.meltato.simplecurrency.app.data.usercurrency.dao.UserCurrencyDataDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun currencyDataDao(): CurrencyDataDao
    abstract fun userCurrencyDao(): UserCurrencyDataDao
    abstract fun exchangeHistoryDao(): ExchangeHistoryDao
    abstract fun countryDao(): CountryDao
}
