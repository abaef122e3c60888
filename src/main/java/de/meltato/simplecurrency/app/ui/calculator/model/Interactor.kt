/*
 * Declares the calculator model's operations as RxJava types: Observable for values that may
 * arrive repeatedly, Single for one result such as the new item or the item count, and Completable
 * for writes that report only success or failure.
 */
package de.meltato.simplecurrency.app.ui.calculator.model

import de.meltato.simplecurrency.app.data.config.entities.local.ConfigData
import de.meltato.simplecurrency.app.data.countries.entities.local.Country
import de.meltato.simplecurrency.app.data.usercurrency.entities.local.UserCurrencyItem

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface Interactor {
    fun loadConfig(): Observable<ConfigData>
    fun addCountryToSelection(country: Country): Single<UserCurrencyItem>
    fun delete(userCurrencyItem: UserCurrencyItem): Completable
    fun updateSortIds(userCurrencyItems: List<UserCurrencyItem>): Completable
    fun updateSelected(userCurrencyItem: UserCurrencyItem): Completable
    fun getExchangeData(): Observable<ExchangeData>
    fun getUserCurrencyItemSize(): Single<Int>
    /**
     * Answers synchronously with a plain Boolean, not a stream.
     */
    fun backgroundChanged(): Boolean
    fun showDemoDialog(): Observable<Boolean>
}
