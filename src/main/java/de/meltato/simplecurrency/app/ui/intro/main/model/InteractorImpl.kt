/*
 * Loads what the intro screen needs from repository and loader classes. Config is passed straight
 * through from the config loader. Currency data is requested only inside a chain that starts with
 * translation loading, so subscribers of initCurrenyData get currency data after translations have
 * emitted.
 */
package de.meltato.simplecurrency.app.ui.intro.main.model

import de.meltato.simplecurrency.app.data.config.ConfigLoader
import de.meltato.simplecurrency.app.data.config.entities.local.ConfigData
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository
import de.meltato.simplecurrency.app.data.currencydata.entities.local.CurrencyData
import de.meltato.simplecurrency.app.data.translations.TranslationDataRepository
import de.meltato.simplecurrency.app.data.usercurrency.UserCurrencyItemUseCase
import de.meltato.simplecurrency.app.util.pref.AppPreferences
import io.reactivex.Observable
import javax.inject.Inject

class InteractorImpl @Inject constructor(
    private val appPreferences: AppPreferences,
    private val configUseCase: ConfigLoader,
    private val getCurrencyDataUseCase: CurrencyDataRepository,
    private val userCurrencyItemUseCase: UserCurrencyItemUseCase,
    private val getTranslationDataUseCase: TranslationDataRepository

) : Interactor {

    override fun initCurrenyData(): Observable<CurrencyData> {
        return loadCurrencyData()
    }

    override fun initConfig(): Observable<ConfigData> {
        return configUseCase.getConfigData()
    }

    // Currency data is loaded only after the translations are available
    private fun loadCurrencyData(): Observable<CurrencyData> {
        // The translation value itself is discarded. Each translation emission starts one currency
        // load, and a translation error ends the stream before any currency request is made.
        return getTranslationDataUseCase.getTranslationData().flatMap {
            getCurrencyDataUseCase.getCurrencyData()
        }
    }
}
