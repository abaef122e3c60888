/*
 * Supplies translation data from three cache levels: an in-memory copy, a copy held in
 * DataPreferences, and the server. getTranslationData concatenates the three sources, so each is
 * subscribed only after the previous one completes. The later sources read the shared memory field
 * at that moment to decide whether to emit. Disk and network results are cached in memory, and
 * network results are also split into country and currency rows that are upserted through the
 * DAOs.
 */
package de.meltato.simplecurrency.app.data.translations

import timber.log.Timber
import de.meltato.simplecurrency.app.util.pref.DataPreferences
import de.meltato.simplecurrency.app.data.ServerApi
import de.meltato.simplecurrency.app.data.countries.dao.CountryDao
import de.meltato.simplecurrency.app.data.countries.entities.CountryDataFactory
import de.meltato.simplecurrency.app.data.currencydata.dao.CurrencyDataDao
import de.meltato.simplecurrency.app.data.currencydata.entities.CurrencyDataFactory
import de.meltato.simplecurrency.app.data.translations.entities.TranslationsDataFactory
import de.meltato.simplecurrency.app.data.translations.entities.local.TranslationData
import de.meltato.simplecurrency.app.data.translations.entities.remote.ApiTranslationResponse
import de.meltato.simplecurrency.app.network.NetworkException
import de.meltato.simplecurrency.app.util.extensions.subscribeOnIO
import io.reactivex.Observable

class TranslationDataRepository(private val serverApi: ServerApi,
                                private val currencyDataDao: CurrencyDataDao,
                                private val countryDao: CountryDao,
                                private val dataPreferences: DataPreferences) {

    private var memory: TranslationData? = null
    private fun getDisk() = dataPreferences.loadTranslationData()


    /**
     * Subscribers can receive more than one item. Memory is emitted if present, then disk if
     * memory was outdated or empty, then network if both were outdated. An up-to-date memory copy
     * makes the later sources emit nothing.
     */
    fun getTranslationData(): Observable<TranslationData> = Observable.concat(
        loadFromMemory(),
        loadFromDisk(),
        loadFromNetwork()
    ).subscribeOnIO().doOnError { error -> Timber.w("Error while loading data $error") }


    private fun loadFromMemory(): Observable<TranslationData> =
        Observable.create<TranslationData> {
            it.apply {
                memory?.let {
                    onNext(it)
                }
                onComplete()
            }
        }.doOnNext { Timber.i("Loaded data from memory") }

    private fun loadFromDisk(): Observable<TranslationData> =
        Observable.create<TranslationData> {
            it.apply {
                // Memory is read only after the memory source has completed, so a present but
                // outdated memory copy is emitted first and then followed by the disk copy.
                if (memory.isOutdatedOrNull()) {
                    getDisk()?.let {
                        onNext(it)
                    }
                }

                onComplete()
            }
        }.doOnNext {
            Timber.i("Loaded data from disk")
            // Caching here lets loadFromNetwork see a fresh disk copy through memory and skip the
            // request.
            memory = it
        }

    private fun loadFromNetwork(): Observable<TranslationData> =
        Observable.create<TranslationData> {
            it.apply {
                if (memory.isOutdatedOrNull()) {
                    if (getDisk().isOutdatedOrNull()) {
                        // Any exception from the request or from map goes to the error callback
                        // below, including the NetworkException for unsuccessful responses and a
                        // failing body cast.
                        serverApi.fetchTranslationData()
                            .map { responseData ->
                                if (responseData.isSuccessful) {
                                    TranslationsDataFactory.from(responseData.body() as ApiTranslationResponse)
                                } else {
                                    throw NetworkException(
                                        responseData.code(),
                                        responseData.message(),
                                        responseData.errorBody()
                                    )
                                }
                            }
                            .subscribe({ data ->
                                Timber.i("Loaded data from network")
                                onNext(data)
                                onComplete()
                            }, { error ->
                                // On network failure fall back to possibly outdated disk data
                                getDisk()?.let { dataFromDisk ->
                                    Timber.w("Loaded fallback data from disk")
                                    // The fallback copy may be outdated. It still passes through
                                    // doOnNext, so it is placed in memory and saved again.
                                    onNext(dataFromDisk)
                                    onComplete()
                                } ?: onError(error)
                            })

                        // Returning skips the onComplete below. Otherwise that call would end the
                        // emitter before an asynchronous response arrives, and the response items
                        // would be dropped.
                        return@create
                    }
                }
                onComplete()
            }
        }.doOnNext {
            memory = it
            // Only network results, including the disk fallback, are persisted. Data loaded by
            // loadFromDisk is not written back.
            saveData(it)
        }

    /**
     * Null counts as outdated, so a missing cache lets the next source run.
     */
    private fun TranslationData?.isOutdatedOrNull() = this == null || !this.isUpToDate()


    private fun saveData(translationData: TranslationData?) {
        if (translationData != null) {
            // Store country data from response to db
            CountryDataFactory.from(translationData).forEach {
                // Looks up an existing row by country code and ISO, blocking the calling thread. A
                // null result means insert. Otherwise the stored row is updated field by field, so
                // the row object from the database is the one passed to update.
                val updateCountry =
                    countryDao.getByCountryCodeAndIso(it.countryCode, it.iso).blockingGet()
                if (updateCountry == null) {
                    countryDao.insert(it)
                    Timber.d("Inserted: $it")
                } else {
                    updateCountry.iso = it.iso
                    updateCountry.croatia = it.croatia
                    updateCountry.dutch = it.dutch
                    updateCountry.english = it.english
                    updateCountry.finnish = it.finnish
                    updateCountry.french = it.french
                    updateCountry.german = it.german
                    updateCountry.italian = it.italian
                    updateCountry.japanese = it.japanese
                    updateCountry.portugal = it.portugal
                    updateCountry.russian = it.russian
                    updateCountry.spanish = it.spanish
                    updateCountry.updatedAt = it.updatedAt
                    updateCountry.longitude = it.longitude
                    updateCountry.latitude = it.latitude
                    countryDao.update(updateCountry)
                    Timber.d("Updated: $updateCountry  ")
                }

            }


            CurrencyDataFactory
                .toLocalCurrencyData(translationData)
                .currencyItemList
                .forEach {
                    // Currencies are matched by ISO alone, and only name and symbol are
                    // overwritten on an existing row.
                    val updateCurrency = currencyDataDao.getByIso(it.iso).blockingGet()
                    if (updateCurrency == null) {
                        currencyDataDao.insert(it)
                        Timber.d("Inserted: $it")
                    } else {
                        updateCurrency.name = it.name
                        updateCurrency.symbol = it.symbol
                        currencyDataDao.update(updateCurrency)
                        Timber.d("Updated: $updateCurrency  ")
                    }
                }

            // Preferences are written after both tables, so the disk copy is the last thing
            // stored.
            dataPreferences.saveTranslationData(translationData)
        } else {
            IllegalArgumentException("Try to set from null value")
        }
    }
}
