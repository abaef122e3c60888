/*
 * Calculator interactor that mostly delegates. Config goes to ConfigLoader, and adding, deleting,
 * reordering and selecting the user's currencies goes to UserCurrencyItemUseCase. getExchangeData
 * waits for the translation stream to finish through lastElement, then turns each currency-data
 * emission into an ExchangeData. That ExchangeData holds the user's items, the currency items
 * keyed by ISO code and the decimal-places setting. If the translation stream completes empty,
 * lastElement is an empty Maybe and no exchange data is emitted at all. Two methods also read
 * preferences: backgroundChanged consumes a one-shot flag, and showDemoDialog combines the item
 * count with the intro-dialog setting.
 */
package de.meltato.simplecurrency.app.ui.calculator.model

import de.meltato.simplecurrency.app.data.config.ConfigLoader
import de.meltato.simplecurrency.app.data.countries.entities.local.Country
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository
import de.meltato.simplecurrency.app.data.translations.TranslationDataRepository
import de.meltato.simplecurrency.app.data.usercurrency.UserCurrencyItemUseCase
import de.meltato.simplecurrency.app.data.usercurrency.entities.local.UserCurrencyItem
import de.meltato.simplecurrency.app.util.pref.AppPreferences
import de.meltato.simplecurrency.app.util.pref.SettingsPreferences
import io.reactivex.Observable

/**
 * Holds no state of its own; every call goes to the injected collaborators.
 */
class CalculatorModelImpl(
    private val configLoader: ConfigLoader,
    private val currencyDataRepository: CurrencyDataRepository,
    private val userCurrencyItemUseCase: UserCurrencyItemUseCase,
    private val translationDataRepository: TranslationDataRepository,
    private val settingsPreferences: SettingsPreferences,
    private val appPreferences: AppPreferences
) : Interactor {

    override fun loadConfig() = configLoader.getConfigData()

    override fun addCountryToSelection(country: Country) = userCurrencyItemUseCase.add(country)

    override fun delete(userCurrencyItem: UserCurrencyItem) = userCurrencyItemUseCase.delete(userCurrencyItem)

    override fun updateSortIds(userCurrencyItems: List<UserCurrencyItem>) = userCurrencyItemUseCase.updateSortIds(userCurrencyItems)

    override fun updateSelected(userCurrencyItem: UserCurrencyItem) = userCurrencyItemUseCase.updateSelected(userCurrencyItem)

    /** Translations first, so that every currency has its name, then the rates with the user's currencies. */
    override fun getExchangeData(): Observable<ExchangeData> = translationDataRepository.getTranslationData().lastElement().toObservable()
        .flatMap { currencyDataRepository.getCurrencyData() }
        .flatMapSingle { currencyData ->
            userCurrencyItemUseCase.getAll().map { items ->
                ExchangeData(items, currencyData.currencyItems.associateBy { it.iso }, settingsPreferences.getDecimalPlaces())
            }
        }

    /**
     * Passes the use case's count through unchanged; the presenter compares it with zero and with
     * the free item limit.
     */
    override fun getUserCurrencyItemSize() = userCurrencyItemUseCase.count()

    /**
     * Reads the flag and resets it in the same call. Only the first caller after a change sees
     * true; later calls return false until the setting changes again.
     */
    override fun backgroundChanged(): Boolean = settingsPreferences.isBackgroundChanged().also {
        settingsPreferences.setBackgroundChanged(false)
    }

    /**
     * True only when the user already has at least one currency and the intro-dialog preference is
     * set. The preference is read when the count arrives, so a count of 0 gives false whatever the
     * preference says.
     */
    override fun showDemoDialog(): Observable<Boolean> =
        userCurrencyItemUseCase.count().map { it > 0 && appPreferences.showIntroDialog }.toObservable()
}
