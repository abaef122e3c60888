/*
 * Dagger module that hands the one application object out under two types and builds app-wide
 * singletons from it. It also builds a Gson whose Date fields go through the shared
 * DateDeserializer, a Tracker backed by AnswersTracker that reads SettingsPreferences, and a named
 * debug flag.
 */
package de.meltato.simplecurrency.app.di.module

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import de.meltato.simplecurrency.app.SimpleCurrencyApp
import de.meltato.simplecurrency.app.util.DateDeserializer
import de.meltato.simplecurrency.app.tracking.AnswersTracker
import de.meltato.simplecurrency.app.tracking.Tracker
import de.meltato.simplecurrency.app.util.pref.SettingsPreferences
import java.util.Date
import javax.inject.Named
import javax.inject.Singleton

@Module
class AppModule(private val app: SimpleCurrencyApp) {

    @Provides
    @Singleton
    fun provideApplication(): SimpleCurrencyApp = app

    /**
     * Returns the same object as provideApplication, so anything injecting Context gets the
     * application context, which outlives every activity.
     */
    @Provides
    @Singleton
    fun provideContext(): Context = app

    /**
     * registerTypeAdapter matches java.util.Date exactly, so subclasses of Date are not routed
     * through the deserializer.
     */
    @Provides
    @Singleton
    fun provideGson(dateDeserializer: DateDeserializer): Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, dateDeserializer)
        .create()

    @Provides
    @Singleton
    fun provideDateDeserializer(): DateDeserializer = DateDeserializer()

    @Provides
    @Singleton
    fun provideTracker(
        settingsPreferences: SettingsPreferences
    ): Tracker =
        AnswersTracker(settingsPreferences)

    /**
     * Fixed at false here, so whatever injects this named Boolean sees false regardless of build
     * type.
     */
    @Provides
    @Singleton
    @Named("isDebug")
    fun provideIsDebug(): Boolean = false
}
