/*
 * Builds one Room database stored under the name "simplecurrency" and exposes its four DAOs as
 * singletons. Every consumer of a DAO therefore works against the same database instance.
 */
package de.meltato.simplecurrency.app.di.module

import androidx.room.Room
import dagger.Module
import dagger.Provides
import de.meltato.simplecurrency.app.SimpleCurrencyApp
import de.meltato.simplecurrency.app.data.countries.dao.CountryDao
import de.meltato.simplecurrency.app.data.currencydata.dao.CurrencyDataDao
import de.meltato.simplecurrency.app.data.exchangehistory.dao.ExchangeHistoryDao
import de.meltato.simplecurrency.app.data.usercurrency.dao.UserCurrencyDataDao
import javax.inject.Singleton

@Module
class DatabaseModule {

    /**
     * Takes SimpleCurrencyApp rather than Context, so it relies on AppModule's provideApplication;
     * Room opens the underlying file lazily, on first access rather than at build().
     */
    @Provides
    @Singleton
    fun provideDatabase(context: SimpleCurrencyApp): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "simplecurrency").build()

    /**
     * This and the following DAO providers only forward to the database's accessors; singleton
     * scope keeps one DAO object per graph.
     */
    @Provides
    @Singleton
    fun provideCurrencyDataDao(appDatabase: AppDatabase): CurrencyDataDao = appDatabase.currencyDataDao()

    @Provides
    @Singleton
    fun provideExchangeHistoryDao(appDatabase: AppDatabase): ExchangeHistoryDao =
        appDatabase.exchangeHistoryDao()

    @Provides
    @Singleton
    fun provideCountryDao(appDatabase: AppDatabase): CountryDao = appDatabase.countryDao()

    @Provides
    @Singleton
    fun provideUserCurrencyDao(appDatabase: AppDatabase): UserCurrencyDataDao =
        appDatabase.userCurrencyDao()
}
