package de.meltato.simplecurrency.app.domain.net;

import android.support.annotation.NonNull;
import android.util.Log;

import de.meltato.simplecurrency.app.domain.exception.HashException;
import de.meltato.simplecurrency.app.domain.util.NetworkUtil;

import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide holder of one Retrofit-backed ExchangeService. Every request it sends is signed by
 * signRequest before the logging interceptor sees it.
 */
public class RestAPI {

    /**
     * Tag for logging since we're in static context.
     */
    private static final String TAG = RestAPI.class.getSimpleName();

    /**
     * The public API salt, a part of the {@link NetworkUtil#hash(String)}
     */
    public static final String API_SALT = "Mjk4OTY4NTI3YzM5YTQ4ZGYz";

    /**
     * Singleton instance.
     */
    private static RestAPI instance;

    /**
     * ExchangeRate {@link retrofit2.Retrofit} service for executing remote requests.
     */
    private final ExchangeService exchangeService;

    /**
     * Instantiate the {@link ExchangeService} which is the base for all requests to the
     * available {@code REST} endpoints for retrieving the latest exchange rates.
     */
    private RestAPI() {
        final Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl("https://www.api.rates.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createClient())
                .build();
        exchangeService = restAdapter.create(ExchangeService.class);
    }

    /**
     * @return the static {@link RestAPI} instance.
     */
    public static synchronized RestAPI getInstance() {
        // getInstance is synchronized, so concurrent first calls still build only one client and
        // service.
        if (instance == null) {
            instance = new RestAPI();
        }
        return instance;
    }

    /**
     * @return fully build {@link ExchangeService} which is used for
     * querying the current exchange rates from the external servers.
     */
    public ExchangeService getService() {
        return exchangeService;
    }

    /**
     * Creates a new {@link OkHttpClient} object which has all the
     * interceptors attached.
     *
     * @return the instantiated {@link OkHttpClient}
     */
    private OkHttpClient createClient() {
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain but logs nothing; raise the level here to
        // see traffic.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added. Signing comes first,
        // so the logger sees the request with the signing headers already set.
        builder.addInterceptor(this::signRequest);
        builder.addInterceptor(loggingInterceptor);

        return builder.build();
    }

    /**
     * Adds the signing headers to each request of the rest client.
     * <p>
     * Hash generation is defined in {@link NetworkUtil#hash(String)}
     *
     * @param chain the {@link okhttp3.Interceptor.Chain} which is executed and augment with header values
     * @return the augmented {@link Response}
     * @throws IOException in case the request cant access the correct url to augment the response
     */
    final okhttp3.Response signRequest(@NonNull final Interceptor.Chain chain) throws IOException {
        long now = new Date().getTime();
        // Whole seconds since the epoch: 1500000000123 ms becomes "1500000000". The same string is
        // hashed and sent as X-MICROTIME, so both must come from this one value.
        String timeStamp = String.valueOf(now / 1000); // Microtime in seconds
        // Stays null when hashing fails; the failure is only logged.
        String hash = null;

        try {
            hash = NetworkUtil.hash(timeStamp);
        } catch (HashException e) {
            Log.e(TAG, "Failed to create hash", e);
        }

        final Request request = chain.request();

        // header() replaces any existing value of the same name. The method and body of the
        // original request are kept as they are.
        final Request.Builder builder =
                request.newBuilder()
                        .header("X-HASH", hash)
                        .header("X-MICROTIME", timeStamp)
                        .header("X-PUBLIC", new String(NetworkUtil.decode("WTdiYTNlODk2NTJlZmEzZjQ3ZDVhMTRjNDJjNDM1ZjI="), NetworkUtil.UTF8))
                        .header("X-APP-VERSION", "2.3.5")
                        .method(request.method(), request.body());

        return chain.proceed(builder.build());
    }

}
