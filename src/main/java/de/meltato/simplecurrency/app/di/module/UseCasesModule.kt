/*
 * Wires the data layer as singletons, so each repository or use case is created once and shared.
 * Some get ServerApi for remote data, and each gets a DAO or a preferences store for local data.
 * Because DAOs are singletons too, several of these objects read and write the same tables.
 */
package de.meltato.simplecurrency.app.di.module

import dagger.Module
import dagger.Provides
import de.meltato.simplecurrency.app.data.ServerApi
import de.meltato.simplecurrency.app.data.config.ConfigLoader
import de.meltato.simplecurrency.app.data.countries.GetCountryDataUseCase
import de.meltato.simplecurrency.app.data.countries.dao.CountryDao
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository
import de.meltato.simplecurrency.app.data.currencydata.dao.CurrencyDataDao
import de.meltato.simplecurrency.app.data.exchangehistory.GetExchangeHistoryUseCase
import de.meltato.simplecurrency.app.data.exchangehistory.dao.ExchangeHistoryDao
import de.meltato.simplecurrency.app.data.translations.TranslationDataRepository
import de.meltato.simplecurrency.app.data.usercurrency.UserCurrencyItemUseCase
import de.meltato.simplecurrency.app.data.usercurrency.dao.UserCurrencyDataDao
import de.meltato.simplecurrency.app.util.LocaleProvider
import de.meltato.simplecurrency.app.util.pref.ConfigPreferences
import de.meltato.simplecurrency.app.util.pref.DataPreferences
import javax.inject.Singleton

@Module
class UseCasesModule {

    /**
     * CurrencyDataRepository combines remote currency data from ServerApi with the local
     * CurrencyDataDao, which it shares with the translation repository below.
     */
    @Provides
    @Singleton
    fun provideCurrencyUseCase(
        serverApi: ServerApi,
        currencyDataDao: CurrencyDataDao
    ): CurrencyDataRepository =
        CurrencyDataRepository(serverApi, currencyDataDao)

    /**
     * Exchange history likewise pairs ServerApi with its own ExchangeHistoryDao, which no other
     * provider here receives.
     */
    @Provides
    @Singleton
    fun provideExchangeUseCase(
        serverApi: ServerApi,
        exchangeHistoryDao: ExchangeHistoryDao
    ): GetExchangeHistoryUseCase =
        GetExchangeHistoryUseCase(serverApi, exchangeHistoryDao)

    /**
     * ConfigLoader receives no DAO; its only local dependency is ConfigPreferences.
     */
    @Provides
    @Singleton
    fun provideConfigUseCase(
        serverApi: ServerApi,
        configPreferences: ConfigPreferences
    ): ConfigLoader =
        ConfigLoader(serverApi, configPreferences)

    /**
     * Gets no ServerApi, so UserCurrencyItemUseCase can reach nothing but the user currency table.
     */
    @Provides
    @Singleton
    fun provideUserCurrencyUseCase(
        userCurrencyDataDao: UserCurrencyDataDao
    ): UserCurrencyItemUseCase =
        UserCurrencyItemUseCase(userCurrencyDataDao)

    /**
     * LocaleProvider is a UtilModule singleton, so this use case shares that one instance with any
     * other consumer.
     */
    @Provides
    @Singleton
    fun provideGetCountryUseCase(
        countryDao: CountryDao,
        localeProvider: LocaleProvider
    ): GetCountryDataUseCase =
        GetCountryDataUseCase(countryDao, localeProvider)

    /**
     * Translation data touches both the currency and country tables, so this use case gets the
     * same singleton DAOs as CurrencyDataRepository and GetCountryDataUseCase, and writes through
     * one are seen by the others.
     */
    @Provides
    @Singleton
    fun provideGetTranslationUseCase(
        serverApi: ServerApi,
        currencyDataDao: CurrencyDataDao,
        countryDao: CountryDao,
        dataPreferences: DataPreferences
    ): TranslationDataRepository =
        TranslationDataRepository(serverApi, currencyDataDao, countryDao, dataPreferences)
}
