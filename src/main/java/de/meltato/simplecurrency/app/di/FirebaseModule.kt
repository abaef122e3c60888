/*
 * Dagger module that wires background currency updates. A GooglePlayDriver is built on the app, a
 * FirebaseJobDispatcher runs on that driver, and UpdateJobController combines the dispatcher with
 * the settings preferences. It also exposes the FirebaseRemoteConfig instance. Every provider is a
 * singleton, so within a singleton-scoped component each object is made once.
 */
package de.meltato.simplecurrency.app.di

import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import de.meltato.simplecurrency.app.SimpleCurrencyApp
import de.meltato.simplecurrency.app.data.update.CurrencyService
import de.meltato.simplecurrency.app.data.update.UpdateJobController
import de.meltato.simplecurrency.app.util.pref.SettingsPreferences
import javax.inject.Singleton

@Module
class FirebaseModule(private val app: SimpleCurrencyApp) {

    @Singleton
    @Provides
    fun provideGooglePlayDriver(): GooglePlayDriver {
        return GooglePlayDriver(app)
    }

    @Singleton
    @Provides
    fun provideRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }

    @Singleton
    @Provides
    fun provideJobDispatcher(googlePlayDriver: GooglePlayDriver): FirebaseJobDispatcher {
        return FirebaseJobDispatcher(googlePlayDriver)
    }

    /**
     * Anything injecting CurrencyService gets an UpdateJobController, so switching the
     * implementation only needs this method changed.
     */
    @Singleton
    @Provides
    fun provideJobController(jobDispatcher: FirebaseJobDispatcher, settingsPreferences: SettingsPreferences): CurrencyService {
        return UpdateJobController(jobDispatcher, settingsPreferences)
    }
}
