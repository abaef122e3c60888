/*
 * Dagger module that builds the Retrofit ServerApi for the base URL passed to its constructor.
 * Responses are parsed with Gson, and Rx calls subscribe on the io scheduler. The shared OkHttp
 * client keeps a disk cache in the app's cache directory. Every call passes through header,
 * tracker, logging and Chuck interceptors, with Stetho as a network interceptor.
 */
package de.meltato.simplecurrency.app.di.module

import android.content.Context
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.readystatesoftware.chuck.ChuckInterceptor
import dagger.Module
import dagger.Provides
import de.meltato.simplecurrency.app.data.ServerApi
import de.meltato.simplecurrency.app.tracking.Tracker
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiModule(private val baseUrl: String) {

    /**
     * 20 × 1024 × 1024 = 20,971,520 bytes fits in an Int and is widened to Long for the Cache
     * constructor.
     */
    private val cacheSize = 20 * 1024 * 1024 // 20 MiB

    @Singleton
    @Provides
    fun provideRestApi(okHttpClient: OkHttpClient, gson: Gson): ServerApi {
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(okHttpClient)
                .build().create(ServerApi::class.java)
    }

    @Singleton
    @Provides
    fun provideOkHttpClient(cache: Cache, httpLoggingInterceptor: HttpLoggingInterceptor, headerInterceptor: HeaderInterceptor,
                            trackerInterceptor: TrackerInterceptor, chuckInterceptor: ChuckInterceptor, stetho: StethoInterceptor): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.cache(cache)
        // Application interceptors run in the order added, so headers are set before tracking,
        // logging and Chuck see the request. Stetho runs after the cache, only for calls that
        // reach the network.
        builder.addInterceptor(headerInterceptor)
        builder.addInterceptor(trackerInterceptor)
        builder.addInterceptor(httpLoggingInterceptor)
        builder.addInterceptor(chuckInterceptor)
        builder.addNetworkInterceptor(stetho)
        return builder.build()
    }

    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        // BODY logs request and response lines, headers and full bodies of every call.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    @Provides
    fun provideHeaderInterceptor() = HeaderInterceptor()

    @Provides
    fun provideTrackerInterceptor(tracker: Tracker) = TrackerInterceptor(tracker)

    @Provides
    fun provideChuckInterceptor(context: Context) = ChuckInterceptor(context)

    @Provides
    fun provideStethoInterceptor() = StethoInterceptor()

    @Provides
    fun provideOkHttpCache(context: Context) = Cache(context.cacheDir, cacheSize.toLong())
}
