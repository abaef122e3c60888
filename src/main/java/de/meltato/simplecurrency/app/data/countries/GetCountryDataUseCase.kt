/*
 * Turns the stored country rows into CountryData through CountryDataFactory, orders the countries
 * by name, and lets getCountryData hand out only the list.
 */
package de.meltato.simplecurrency.app.data.countries

import de.meltato.simplecurrency.app.data.countries.dao.CountryDao
import de.meltato.simplecurrency.app.data.countries.entities.CountryDataFactory
import de.meltato.simplecurrency.app.data.countries.entities.database.DatabaseCountryData
import de.meltato.simplecurrency.app.data.countries.entities.local.Country
import de.meltato.simplecurrency.app.data.countries.entities.local.CountryData
import de.meltato.simplecurrency.app.util.LocaleProvider
import de.meltato.simplecurrency.app.util.extensions.subscribeOnIO
import io.reactivex.Observable

/**
 * Reads the countries that the translations stored, sorted by their name in the user's language.
 */
class GetCountryDataUseCase(private val countryDao: CountryDao, private val localeProvider: LocaleProvider) {

    fun execute(): Observable<CountryData> = countryDao.getAll()
        .filter { it.isNotEmpty() }
        .map { CountryDataFactory.from(DatabaseCountryData(it)) }
        .map { data -> data.copy(countryItems = data.countryItems.sortedBy { it.getName(localeProvider.getLanguage()) }) }
        .toObservable()
        .subscribeOnIO()

    fun getCountryData(): Observable<List<Country>> = execute().map { it.countryItems }
}
