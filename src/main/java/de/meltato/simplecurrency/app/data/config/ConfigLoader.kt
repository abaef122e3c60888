/*
 * Supplies config data through one Observable that chains three lazily created sources: memory,
 * the stored preferences and the server. Each source checks the shared memory and disk fields only
 * when concat subscribes to it, so it sees what earlier sources cached. Disk and network results
 * are cached into memory, and network results are also saved to preferences. Errors are logged
 * before they reach the subscriber.
 */
package de.meltato.simplecurrency.app.data.config

import timber.log.Timber
import de.meltato.simplecurrency.app.data.ServerApi
import de.meltato.simplecurrency.app.data.config.entities.local.ConfigData
import de.meltato.simplecurrency.app.data.config.entities.remote.ApiConfig
import de.meltato.simplecurrency.app.network.NetworkException
import de.meltato.simplecurrency.app.util.pref.ConfigPreferences
import de.meltato.simplecurrency.app.util.extensions.subscribeOnIO
import io.reactivex.Observable

/**
 * Loads the config from memory, then from disk and finally from the network,
 * skipping a source whenever an earlier one already holds up-to-date data.
 */
class ConfigLoader(
    private val serverApi: ServerApi,
    private val configPreferences: ConfigPreferences
) {

    private var memory: ConfigData? = null
    /**
     * Read once when the loader is constructed; nothing in this class reassigns it.
     */
    private var disk: ConfigData? = configPreferences.loadConfig()

    fun getConfigData(): Observable<ConfigData> {
        // concat subscribes to each source only after the previous one completes, so a subscriber
        // can get several items, such as an outdated memory value followed by the disk value.
        return Observable.concat(loadFromMemory(), loadFromDisk(), loadFromNetwork())
            .subscribeOnIO()
            .doOnError { error -> Timber.w("Error while loading data $error") }
    }

    private fun loadFromMemory(): Observable<ConfigData> {
        return Observable.create<ConfigData> { emitter ->
            if (memory != null) {
                // Emits even when the cached value is outdated, and the later sources decide
                // whether to replace it.
                emitter.onNext(memory!!)
            }
            emitter.onComplete()
        }
            .doOnNext { configData -> Timber.i("Loaded data from memory") }
    }

    private fun loadFromDisk(): Observable<ConfigData> {
        return Observable.create<ConfigData> { emitter ->
            if (isOutdatedOrNull(memory)) {
                if (disk != null) {
                    emitter.onNext(disk!!)
                }
            }
            emitter.onComplete()
        }
            .doOnNext { configData ->
                Timber.i("Loaded data from disk")
                // Caching here makes memory non-null, so the network source then runs only if this
                // disk value is also outdated.
                memory = configData
            }
    }

    private fun loadFromNetwork(): Observable<ConfigData> {
        return Observable.create<ConfigData> { emitter ->
            if (isOutdatedOrNull(memory) && isOutdatedOrNull(disk)) {
                serverApi.fetchConfig()
                    .map { response ->
                        if (response.isSuccessful) {
                            // A null body fails this cast and, like a non-success code, reaches
                            // the error handler below.
                            ConfigData.from(response.body() as ApiConfig)
                        } else {
                            throw NetworkException(response.code(), response.message(), response.errorBody())
                        }
                    }
                    .subscribe(
                        { configData ->
                            Timber.i("Loaded data from network")
                            emitter.onNext(configData)
                            emitter.onComplete()
                        },
                        { t ->
                            // Fall back to the stored config when the request fails
                            if (disk != null) {
                                Timber.w("Loaded fallback data from disk")
                                emitter.onNext(disk!!)
                                emitter.onComplete()
                            } else {
                                // With no stored config to fall back on, the error ends the whole
                                // concat stream.
                                emitter.onError(t)
                            }
                        }
                    )
            } else {
                emitter.onComplete()
            }
        }
            .doOnNext { configData ->
                memory = configData
                // Also runs for the disk fallback, which is then written back to preferences.
                storeToDisk(configData)
            }
    }

    private fun storeToDisk(configData: ConfigData) {
        configPreferences.saveConfig(configData)
    }

    private fun isOutdatedOrNull(data: ConfigData?): Boolean {
        // A missing value counts as outdated, so the next source is tried.
        return data == null || !data.isUpToDate()
    }

}
