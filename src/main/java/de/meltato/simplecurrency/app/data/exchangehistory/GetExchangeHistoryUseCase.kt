/*
 * Serves a currency's exchange history by concatenating three sources in order: an in-memory map,
 * the database and the network, all subscribed through the IO helper. The memory and disk steps
 * emit only when they hold data, and the disk step copies what it finds into memory. That lets the
 * network step skip fetching when the copy is up to date. A network result is stored in both
 * memory and the database; if the request fails, the stored history is emitted instead, or else
 * the error reaches the subscriber.
 */
package de.meltato.simplecurrency.app.data.exchangehistory

import timber.log.Timber
import de.meltato.simplecurrency.app.data.ServerApi
import de.meltato.simplecurrency.app.data.exchangehistory.dao.ExchangeHistoryDao
import de.meltato.simplecurrency.app.data.exchangehistory.entities.database.DatabaseExchangeHistoryData
import de.meltato.simplecurrency.app.data.exchangehistory.entities.local.ExchangeHistoryData
import de.meltato.simplecurrency.app.data.exchangehistory.entities.remote.ApiExchangeHistoryData
import de.meltato.simplecurrency.app.network.NetworkException
import de.meltato.simplecurrency.app.util.extensions.subscribeOnIO

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import retrofit2.Response

/**
 * Fetches historical exchange rate data from the cache or network.
 */
class GetExchangeHistoryUseCase(
        private val serverApi: ServerApi,
        private val exchangeHistoryDao: ExchangeHistoryDao
) {

    /**
     * Keyed by upper-cased ISO code and kept only for the lifetime of this instance.
     */
    private var memoryMap = HashMap<String, ExchangeHistoryData>(0)
    // Setting only writes the items to the database; the backing field keeps its old value
    private var disk: ExchangeHistoryData? = null
        set(value) {
            exchangeHistoryDao.insertAll(DatabaseExchangeHistoryData.fromLocal(value as ExchangeHistoryData).historyItemList)
        }

    /**
     * Upper-casing means "usd" and "USD" share one memory entry and one database query. Errors
     * from any source are logged before being passed on.
     */
    fun getExchangeHistoryData(iso: String): Observable<ExchangeHistoryData> = Observable
            .concat(
                    memory(iso.toUpperCase()),
                    disk(iso.toUpperCase()),
                    network(iso.toUpperCase())
            )
            .subscribeOnIO()
            .doOnError(LoadErrorLogger)

    private object LoadErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Timber.w("Error while loading data $error")
        }
    }

    private fun memory(iso: String) = Observable
            .create<ExchangeHistoryData> { emitter ->
                getMemory(iso)?.let {
                    emitter.onNext(it)
                }
                // Completing even on a miss lets concat move on to the disk source.
                emitter.onComplete()
            }
            .doOnNext(MemoryLoadLogger)

    private object MemoryLoadLogger : Consumer<ExchangeHistoryData> {
        override fun accept(t: ExchangeHistoryData) {
            Timber.i("Loaded data from memory")
        }
    }

    private fun disk(iso: String) = Observable
            .create<ExchangeHistoryData> { emitter ->
                val data = exchangeHistoryDao.getHistoryByIso(iso).blockingGet()
                // An empty row list counts as a miss, so nothing is emitted and the network step
                // decides alone.
                if (data.isNotEmpty()) {
                    emitter.onNext(ExchangeHistoryData
                            .fromDatabase(DatabaseExchangeHistoryData(data)))
                }
                emitter.onComplete()
            }
            .doOnNext { setMemory(iso, it) }

    private fun network(iso: String) = Observable
            .create<ExchangeHistoryData> { emitter ->
                if (!isOutdatedOrNull(getMemory(iso))) {
                    emitter.onComplete()
                    return@create
                }

                if (!isOutdatedOrNull(disk)) {
                    emitter.onComplete()
                    return@create
                }

                // A non-success response makes the mapper throw NetworkException, which lands in
                // the error consumer below along with transport errors.
                serverApi.fetchHistoricExchangeData(iso)
                        .map(ResponseToExchangeHistoryMapper)
                        .subscribe(NetworkDataConsumer(emitter), Consumer<Throwable> {
                            // The fallback is this ISO's stored history, which the disk step put
                            // into memory; the disk property keeps no value.
                            val data = getMemory(iso)
                            if (data != null) {
                                Timber.w("Loaded fallback data from disk")
                                emitter.onNext(data)
                                emitter.onComplete()
                            } else {
                                // No stored history exists for this ISO, so the subscriber gets
                                // the failure after LoadErrorLogger logs it.
                                emitter.onError(it)
                            }
                        })
            }
            .doOnNext {
                // This runs for fresh data and for the fallback alike, so the fallback is also
                // written back to the database through the disk setter.
                setMemory(iso, it)
                disk = it
            }

    /**
     * Gets Api Response and maps it to local data.
     * Will throw NetworkException on error.
     */
    private object ResponseToExchangeHistoryMapper : Function<Response<ApiExchangeHistoryData>, ExchangeHistoryData> {
        override fun apply(responseData: Response<ApiExchangeHistoryData>): ExchangeHistoryData {
            // Retrofit reports success for 2xx status codes; any other code becomes a
            // NetworkException carrying its code, message and error body.
            if (responseData.isSuccessful) {
                return ExchangeHistoryData
                        .fromApi(responseData.body() as ApiExchangeHistoryData)
            } else {
                throw NetworkException(
                        responseData.code(),
                        responseData.message(),
                        responseData.errorBody())
            }
        }
    }

    private class NetworkDataConsumer(private val emitter: ObservableEmitter<ExchangeHistoryData>)
        : Consumer<ExchangeHistoryData> {
        override fun accept(data: ExchangeHistoryData) {
            Timber.i("Loaded data from network")
            emitter.onNext(data)
            emitter.onComplete()
        }
    }

    private fun getMemory(iso: String): ExchangeHistoryData? {
        return memoryMap[iso]
    }

    private fun setMemory(iso: String, exchangeHistoryData: ExchangeHistoryData) {
        memoryMap[iso] = exchangeHistoryData
    }

    /**
     * True when data is missing or isUpToDate() returns false; for example, an empty memory entry
     * gives null, so a fetch is attempted.
     */
    private fun isOutdatedOrNull(data: ExchangeHistoryData?)
            = data == null || !data.isUpToDate()
}
