/*
 * Data-loading contract for the intro screen, exposing currency data and configuration as RxJava
 * observables.
 */
package de.meltato.simplecurrency.app.ui.intro.main.model

import de.meltato.simplecurrency.app.data.config.entities.local.ConfigData
import de.meltato.simplecurrency.app.data.currencydata.entities.local.CurrencyData
import io.reactivex.Observable

interface Interactor {

    fun initCurrenyData() : Observable<CurrencyData>

    fun initConfig(): Observable<ConfigData>

}
