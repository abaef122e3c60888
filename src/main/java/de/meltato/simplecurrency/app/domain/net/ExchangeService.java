package de.meltato.simplecurrency.app.domain.net;

import de.meltato.simplecurrency.app.data.model.rest.ExchangeInformation;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

/**
 * Definition of the service which provides the required {@code REST} information for
 * requesting the current and up to date exchange rates.
 */
public interface ExchangeService {

    /**
     * Query the latest available exchange information from the servers. This "uncached version" _must_ only be used in
     * case the client desperately _needs_ the latest exchange rates.
     *
     * @return an {@code Observable} with the latest exchange information.
     */
    @GET("exchange")
    @Headers("Cache-Control: no-cache")
    Observable<ExchangeInformation> loadExchangeInformationNoCache();


    /**
     * Query the latest available exchange information from the servers.
     *
     * @return an {@code Observable} with the latest exchange information.
     */
    @GET("exchange")
    @Headers("Cache-Control: max-age=3600, private") // 1hr
    Observable<ExchangeInformation> loadExchangeInformation();

}
