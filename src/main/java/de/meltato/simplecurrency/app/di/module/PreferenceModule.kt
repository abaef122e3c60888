/*
 * Supplies Dagger with five preference wrappers, each built over its own private SharedPreferences
 * store chosen by a @Named qualifier. A wrapper provider asks for the store under its qualifier,
 * and the matching qualified provider opens that store through one shared helper. The three
 * wrappers that take Gson also need a Gson binding from elsewhere in the graph.
 */
package de.meltato.simplecurrency.app.di.module

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import de.meltato.simplecurrency.app.SimpleCurrencyApp
import de.meltato.simplecurrency.app.util.pref.AppPreferences
import de.meltato.simplecurrency.app.util.pref.BillingPreferences
import de.meltato.simplecurrency.app.util.pref.ConfigPreferences
import de.meltato.simplecurrency.app.util.pref.DataPreferences
import de.meltato.simplecurrency.app.util.pref.SettingsPreferences
import javax.inject.Named

@Module
class PreferenceModule {

    /**
     * No scope is declared, so Dagger builds a new wrapper for each request; separate wrappers
     * share data only through the named store.
     */
    @Provides
    fun provideAppPreferences(@Named("Application") sharedPreferences: SharedPreferences): AppPreferences {
        return AppPreferences(sharedPreferences)
    }

    @Provides
    fun provideConfigPreferences(@Named("Config") sharedPreferences: SharedPreferences, gson: Gson): ConfigPreferences {
        return ConfigPreferences(sharedPreferences, gson)
    }

    @Provides
    fun provideDataPreferences(@Named("Data") sharedPreferences: SharedPreferences, gson: Gson): DataPreferences {
        return DataPreferences(sharedPreferences, gson)
    }

    @Provides
    fun provideSettingsPreferences(@Named("Settings") sharedPreferences: SharedPreferences): SettingsPreferences {
        return SettingsPreferences(sharedPreferences)
    }

    @Provides
    fun provideBillingPreferences(@Named("Billing") sharedPreferences: SharedPreferences, gson: Gson): BillingPreferences {
        return BillingPreferences(sharedPreferences, gson)
    }

    /**
     * Each qualifier string must match the one on the wrapper parameter above exactly, or Dagger
     * reports a missing binding at build time.
     */
    @Provides
    @Named("Application")
    fun provideSharedPreferencesNamedApp(context: SimpleCurrencyApp): SharedPreferences {
        return getSharedPreferences(context, "Application")
    }


    @Provides
    @Named("Data")
    fun provideSharedPreferencesNamedData(context: SimpleCurrencyApp): SharedPreferences {
        return getSharedPreferences(context, "Data")
    }

    @Provides
    @Named("Config")
    fun provideSharedPreferencesNamedConfig(context: SimpleCurrencyApp): SharedPreferences {
        return getSharedPreferences(context, "Config")
    }

    @Provides
    @Named("Settings")
    fun provideSharedPreferencesNamedSettings(context: SimpleCurrencyApp): SharedPreferences {
        return getSharedPreferences(context, "Settings")
    }

    @Provides
    @Named("Billing")
    fun provideSharedPreferencesNamedBilling(context: SimpleCurrencyApp): SharedPreferences {
        return getSharedPreferences(context, "Billing")
    }


    /**
     * Appends a fixed suffix to the name, so "Data" opens the file "Datav3alpha". Changing the
     * suffix points every wrapper at new, empty stores, and values saved under the old names are
     * no longer read. MODE_PRIVATE means only this app can read the files.
     */
    private fun getSharedPreferences(app: SimpleCurrencyApp, name: String): SharedPreferences {
        return app.getSharedPreferences(name + "v3alpha", Context.MODE_PRIVATE)
    }
}
