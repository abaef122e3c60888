/*
 * Declares the app-wide Dagger component built from the listed modules; FirebaseModule comes from
 * this same package, since it has no import. inject fills the application's injected members, and
 * the other methods hand the component's bindings to whoever holds it. Bindings marked @Singleton
 * in these modules yield one instance per component, while unscoped ones are created anew on every
 * call.
 */
package de.meltato.simplecurrency.app.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Component
import de.meltato.simplecurrency.app.SimpleCurrencyApp
import de.meltato.simplecurrency.app.data.ServerApi
import de.meltato.simplecurrency.app.data.config.ConfigLoader
import de.meltato.simplecurrency.app.data.countries.GetCountryDataUseCase
import de.meltato.simplecurrency.app.data.currencydata.dao.CurrencyDataDao
import de.meltato.simplecurrency.app.data.exchangehistory.GetExchangeHistoryUseCase
import de.meltato.simplecurrency.app.data.translations.TranslationDataRepository
import de.meltato.simplecurrency.app.data.update.CurrencyService
import de.meltato.simplecurrency.app.data.usercurrency.UserCurrencyItemUseCase
import de.meltato.simplecurrency.app.di.module.ApiModule
import de.meltato.simplecurrency.app.di.module.AppModule
import de.meltato.simplecurrency.app.di.module.DatabaseModule
import de.meltato.simplecurrency.app.di.module.PreferenceModule
import de.meltato.simplecurrency.app.di.module.UseCasesModule
import de.meltato.simplecurrency.app.di.module.UtilModule
import de.meltato.simplecurrency.app.tracking.Tracker
import de.meltato.simplecurrency.app.util.display.DisplayUtil
import de.meltato.simplecurrency.app.util.file.FileUtil
import de.meltato.simplecurrency.app.util.pref.AppPreferences
import de.meltato.simplecurrency.app.util.pref.BillingPreferences
import de.meltato.simplecurrency.app.util.pref.SettingsPreferences
import javax.inject.Singleton

/**
 * The application graph. The screens' components depend on it and reach its bindings through the
 * provision methods below.
 */
@Singleton
@Component(modules = [AppModule::class, ApiModule::class, DatabaseModule::class, UseCasesModule::class,
    PreferenceModule::class, UtilModule::class, FirebaseModule::class])
/**
 * Adding a method here exposes one more binding. Its type must come from a module or an injectable
 * constructor, or the graph fails to build.
 */
interface AppComponent {
    /**
     * Fills the app's injected members. Reading them before this call finds them not yet set.
     */
    fun inject(app: SimpleCurrencyApp)
    fun currencyService(): CurrencyService
    fun serverApi(): ServerApi
    fun userCurrencyItemUseCase(): UserCurrencyItemUseCase
    fun exchangeHistoryUseCase(): GetExchangeHistoryUseCase
    fun configLoader(): ConfigLoader
    fun translationDataRepository(): TranslationDataRepository
    fun countryDataUseCase(): GetCountryDataUseCase
    /**
     * Hands out the dao itself, so callers reach currency_data rows directly, without a
     * repository.
     */
    fun currencyDataDao(): CurrencyDataDao
    fun appPreferences(): AppPreferences
    fun billingPreferences(): BillingPreferences
    fun settingsPreferences(): SettingsPreferences
    fun firebaseRemoteConfig(): FirebaseRemoteConfig
    fun displayUtil(): DisplayUtil
    fun fileUtil(): FileUtil
    fun tracker(): Tracker
}
