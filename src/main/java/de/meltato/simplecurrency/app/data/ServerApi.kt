/*
 * Declares the Retrofit GET endpoints for exchange rates, per-currency rate history, translations
 * and config. Each call returns an RxJava Single wrapping the whole Retrofit Response, so callers
 * can check the HTTP status and error body as well as the parsed result.
 */
package de.meltato.simplecurrency.app.data

import de.meltato.simplecurrency.app.data.config.entities.remote.ApiConfig
import de.meltato.simplecurrency.app.data.currencydata.entities.remote.ApiCurrencyData
import de.meltato.simplecurrency.app.data.exchangehistory.entities.remote.ApiExchangeHistoryData
import de.meltato.simplecurrency.app.data.translations.entities.remote.ApiTranslationResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ServerApi {

    @GET("exchanges")
    fun fetchExchangeData(): Single<Response<ApiCurrencyData>>

    /**
     * Because encoded is true, Retrofit inserts iso without percent-encoding it, so any reserved
     * character in the value, such as a slash, stays in the URL path as written.
     */
    @GET("exchanges/histories/{iso}")
    fun fetchHistoricExchangeData(@Path("iso", encoded = true) iso: String): Single<Response<ApiExchangeHistoryData>>

    @GET("exchanges/translations")
    fun fetchTranslationData(): Single<Response<ApiTranslationResponse>>

    @GET("config")
    fun fetchConfig(): Single<Response<ApiConfig>>

}
