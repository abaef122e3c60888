/*
 * Serves currency data by chaining three sources in order: the in-memory cache, the DAO-backed
 * disk store and the server API. The memory field is the shared state: the disk source fills it
 * when it loads rows, and the network source fills it after saving fetched data and reading it
 * back from disk. The network source fetches only when both memory and disk are outdated, and on
 * failure falls back to disk data or passes the error on. Nothing stops after the first value, so
 * a subscriber can receive several emissions, for example stale memory followed by fresh network
 * data.
 */
package de.meltato.simplecurrency.app.data.currencydata

import timber.log.Timber
import de.meltato.simplecurrency.app.data.ServerApi
import de.meltato.simplecurrency.app.data.currencydata.dao.CurrencyDataDao
import de.meltato.simplecurrency.app.data.currencydata.entities.CurrencyDataFactory
import de.meltato.simplecurrency.app.data.currencydata.entities.database.DatabaseCurrencyData
import de.meltato.simplecurrency.app.data.currencydata.entities.database.DatabaseCurrencyItem
import de.meltato.simplecurrency.app.data.currencydata.entities.local.CurrencyData
import de.meltato.simplecurrency.app.data.currencydata.entities.local.CurrencyItem
import de.meltato.simplecurrency.app.data.currencydata.entities.remote.ApiCurrencyData
import de.meltato.simplecurrency.app.network.NetworkException
import de.meltato.simplecurrency.app.util.extensions.subscribeOnIO
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import javax.inject.Inject
import retrofit2.Response

class CurrencyDataRepository
@Inject constructor(
    private val serverApi: ServerApi,
    private val currencyDataDao: CurrencyDataDao
) {

    // Cached data, null until the disk or network source emits; stale data stays here until
    // replaced.
    private var memory: CurrencyData? = null

    /**
     * Returns Observable with CurrencyData from memory, disk or network (whatever happens first).
     * If data is outdated in memory as well as on disk,
     * it fetches data from network and first disk and then memory are updated.
     */
    fun getCurrencyData(): Observable<CurrencyData> {
        // concat subscribes to each source only after the previous one completes, so the network
        // source's freshness check already sees memory set by the disk source.
        val sources = Observable.concat(
            memoryObservable(),
            diskObservable(),
            networkObservable()
        )

        // Drops any emission whose first item has updatedAt of 0, so data never updated reaches no
        // subscriber.
        return sources.filter(UpdatedDataPredicate)
            .subscribeOnIO()
            .doOnError(LoadErrorLogger)
    }

    // fromCallable defers the search, so an iso missing from the data surfaces as onError rather
    // than as a throw during mapping.
    fun getCurrencyItem(iso: String): Observable<CurrencyItem> =
        getCurrencyData().flatMap(ItemByIsoMapper(iso))

    private fun loadFromDatabase(): CurrencyData? {
        // An empty table is filtered into no value, so blockingGet yields null and the method
        // returns null.
        val currencyItems = currencyDataDao.getAll()
            .filter(ItemListNotEmptyPredicate)
            .blockingGet() ?: return null

        return CurrencyDataFactory.fromDatabase(DatabaseCurrencyData(currencyItems))
    }

    // Null counts as outdated, so an empty cache always triggers the next source.
    private fun isOutdated(data: CurrencyData?): Boolean =
        data == null || !data.isUpToDate()

    private fun saveToDatabase(data: CurrencyData?) {
        data?.let { fromData ->

            val databaseItems = CurrencyDataFactory.toDatabase(fromData)
            // map is used only for its side effects. An existing row keeps its other fields and
            // gets only the new rate and updatedAt, while an unknown iso is inserted whole.
            databaseItems.currencyItemList.map { toSave ->

                val savedItem = currencyDataDao.getByIso(toSave.iso).blockingGet()
                if (savedItem == null) {
                    currencyDataDao.insert(toSave)
                    Timber.d("Inserted: $toSave")
                } else {
                    savedItem.rate = toSave.rate
                    savedItem.updatedAt = toSave.updatedAt
                    currencyDataDao.update(savedItem)
                    Timber.d("Updated: $savedItem")
                }
            }
        }
    }

    private fun memoryObservable() =
        Observable.create(ObservableOnSubscribe<CurrencyData> { emitter: ObservableEmitter<CurrencyData> ->

            memory?.let { currencyData -> emitter.onNext(currencyData) }
            // Completes right away, with or without data; stale cached data is still emitted and
            // left to the later sources.
            emitter.onComplete()

        }).doOnNext(MemoryLoadLogger)

    private fun diskObservable() =
        Observable.create(ObservableOnSubscribe<CurrencyData> { emitter: ObservableEmitter<CurrencyData> ->

            // If memory is not outdated, there is no need to load from disk.
            if (isOutdated(memory)) {

                // Blocking read on the subscribing thread; nothing is emitted when the table is
                // empty.
                loadFromDatabase()?.let { loadedData -> emitter.onNext(loadedData) }
            }

            emitter.onComplete()
        })
            .doOnNext(Consumer { loadedData ->
                Timber.i("Loaded data from disk")
                // Replaces memory even when the loaded data is itself outdated.
                memory = loadedData
            })

    private fun networkObservable() =
        Observable.create(ObservableOnSubscribe<CurrencyData> { emitter: ObservableEmitter<CurrencyData> ->
            if (!isOutdated(memory) || !isOutdated(loadFromDatabase())) {
                emitter.onComplete()
                return@ObservableOnSubscribe
            }

            serverApi.fetchExchangeData()
                .map(ResponseToDataMapper)
                .subscribe(
                    NetworkLoadObserver(emitter), Consumer { e ->

                        loadFromDatabase()?.let { loadedData ->

                            Timber.w("Loaded fallback data from disk")
                            // The fallback data also goes through the flatMap below and is saved
                            // back to disk.
                            emitter.onNext(loadedData)
                            emitter.onComplete()

                        } ?: emitter.onError(e)
                    }
                )
        }).flatMap { loadedData ->

            saveToDatabase(loadedData)
            // Downstream gets the rows read back from the database, not the fetched object. Memory
            // is outdated here, so diskObservable reloads and caches them.
            diskObservable()
        }.doOnNext { loadedData ->
            memory = loadedData
        }

    private object ItemListNotEmptyPredicate : Predicate<List<DatabaseCurrencyItem>> {
        override fun test(list: List<DatabaseCurrencyItem>) = list.isNotEmpty()
    }

    private object UpdatedDataPredicate : Predicate<CurrencyData> {
        /**
         * An updatedAt of 0 marks data that was never updated.
         */
        override fun test(loadedData: CurrencyData) = loadedData.currencyItems.first().updatedAt != 0L
    }

    private object LoadErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) { Timber.w("Error while loading data $throwable") }
    }

    private class ItemByIsoMapper(private val iso: String) : Function<CurrencyData, Observable<CurrencyItem>> {
        override fun apply(loadedData: CurrencyData): Observable<CurrencyItem> =
            Observable.fromCallable { loadedData.currencyItems.first { currencyItem -> currencyItem.iso == iso } }

    }

    private object MemoryLoadLogger : Consumer<CurrencyData> {
        override fun accept(loadedData: CurrencyData) { Timber.i("Loaded data from memory") }
    }

    private object ResponseToDataMapper : Function<Response<ApiCurrencyData>, CurrencyData> {
        override fun apply(responseData: Response<ApiCurrencyData>): CurrencyData {
            if (responseData.isSuccessful) {
                return CurrencyDataFactory.fromApi(responseData.body() as ApiCurrencyData)
            } else {

                // Thrown inside map, so it reaches the error consumer in networkObservable and
                // triggers the disk fallback.
                throw NetworkException(
                    responseData.code(),
                    responseData.message(),
                    responseData.errorBody()
                )
            }
        }
    }

    private class NetworkLoadObserver(
        private val emitter: ObservableEmitter<CurrencyData>
    ) : Consumer<CurrencyData> {
        override fun accept(loadedData: CurrencyData) {
            Timber.i("Loaded data from network")
            // One value then completion, so the network source emits at most once per
            // subscription.
            emitter.onNext(loadedData)
            emitter.onComplete()
        }
    }
}
