/*
 * Sets up process-wide services at application start: a lazily built dependency graph, an RxJava
 * error handler, remote config defaults and fetch, and optional crash reporting. onCreate must
 * inject this object from appComponent before it reads settingsPreferences, because that lateinit
 * field is filled only by the injection. Fragments reach the same graph through appComponent on
 * the application context.
 */
package de.meltato.simplecurrency.app

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.crashlytics.android.Crashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.di.DaggerAppComponent
import de.meltato.simplecurrency.app.di.FirebaseModule
import de.meltato.simplecurrency.app.di.module.ApiModule
import de.meltato.simplecurrency.app.di.module.AppModule
import de.meltato.simplecurrency.app.di.module.DatabaseModule
import de.meltato.simplecurrency.app.di.module.PreferenceModule
import de.meltato.simplecurrency.app.di.module.UseCasesModule
import de.meltato.simplecurrency.app.util.pref.SettingsPreferences
import io.fabric.sdk.android.Fabric
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber
import javax.inject.Inject

class SimpleCurrencyApp : Application() {

    /**
     * Built on first access and kept for the life of the process. The API base URL comes from the
     * system property named by API_URL_PROPERTY, or the default when that property is unset.
     */
    val appComponent: AppComponent by lazy {
        DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .firebaseModule(FirebaseModule(this))
            .apiModule(ApiModule(System.getProperty(API_URL_PROPERTY, "https://rates-api.example/")))
            .databaseModule(DatabaseModule())
            .useCasesModule(UseCasesModule())
            .preferenceModule(PreferenceModule())
            .build()
    }
    @Inject
    lateinit var settingsPreferences: SettingsPreferences

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed as soon as the base context is attached, so classes in secondary dex files can
        // load before onCreate runs.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Must come before the Crashlytics check below, because reading settingsPreferences before
        // injection throws UninitializedPropertyAccessException.
        appComponent.inject(this)

        initTimber()
        initRxJavaPlugin()
        initFirebaseRemoteConfig()

        // The setting is read only here, so switching crash reporting on or off takes effect on
        // the next process start.
        if (settingsPreferences.isCrashlyticsEnabled()) {
            Fabric.with(
                Fabric.Builder(this)
                    .kits(Crashlytics())
                    .debuggable(false)
                    .build()
            )
        }
    }

    private fun initTimber() {
        // Intentionally empty: no logging tree is planted.
    }

    private fun initRxJavaPlugin() {
        // Undeliverable exceptions are only logged; every other error is rethrown.
        RxJavaPlugins.setErrorHandler(Consumer<Throwable> { throwable ->
            if (throwable !is UndeliverableException) {
                // Rethrowing passes the error on to the thread's uncaught-exception handler.
                throw throwable
            }

            Timber.w("Received undeliverable exception from Rx")
        })
    }

    private fun initFirebaseRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setDeveloperModeEnabled(false)
            .build()
        remoteConfig.setConfigSettings(settings)
        // The defaults apply until a fetch succeeds. Fetched values are activated only on success,
        // so after a failed fetch the earlier or default values stay in use.
        remoteConfig.setDefaults(R.xml.remote_config_defaults)
        remoteConfig.fetch().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Timber.i("Fetched firebase remote config")
                remoteConfig.activateFetched()
            } else {
                Timber.w("Failed to fetch firebase remote config")
            }
        }
    }

    companion object {
        /** System property that points the app at another rates server, e.g. the stand-in in stubs/. */
        const val API_URL_PROPERTY = "simplecurrency.api.url"
    }
}
