/*
 * Assembles the OkHttpClient from six providers: an okhttp3 Cache plus five interceptors (logging,
 * header, tracker, Chuck, Stetho). On each get it resolves all six and passes them to
 * ApiModule.provideOkHttpClient, which decides how they are attached. This class holds no client
 * between calls, so every get queries every provider again.
 */
package de.meltato.simplecurrency.app.di.module;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<okhttp3.Cache> cacheProvider;

  private final Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<TrackerInterceptor> trackerInterceptorProvider;

  private final Provider<com.readystatesoftware.chuck.ChuckInterceptor> chuckInterceptorProvider;

  private final Provider<StethoInterceptor> stethoProvider;

  /**
   * Takes the module and six providers in the same order that provideOkHttpClient passes them to
   * the module; none of the providers is called here, so constructing this factory triggers no
   * cache or interceptor creation.
   */
  public OkHttpClientFactory(ApiModule module,
      Provider<okhttp3.Cache> cacheProvider,
      Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<TrackerInterceptor> trackerInterceptorProvider,
      Provider<com.readystatesoftware.chuck.ChuckInterceptor> chuckInterceptorProvider,
      Provider<StethoInterceptor> stethoProvider) {  
    // Each assert guards one argument, but only when assertions are enabled; otherwise a null
    // provider surfaces later as a NullPointerException inside get.
    assert module != null;  
    this.module = module;
    assert cacheProvider != null;  
    this.cacheProvider = cacheProvider;
    assert interceptorProvider != null;  
    this.interceptorProvider = interceptorProvider;
    assert headerInterceptorProvider != null;  
    this.headerInterceptorProvider = headerInterceptorProvider;
    assert trackerInterceptorProvider != null;  
    this.trackerInterceptorProvider = trackerInterceptorProvider;
    assert chuckInterceptorProvider != null;  
    this.chuckInterceptorProvider = chuckInterceptorProvider;
    assert stethoProvider != null;  
    this.stethoProvider = stethoProvider;
  }

  /**
   * Delegates to provideOkHttpClient, so the Provider contract and the direct call share one code
   * path.
   */
  @Override
  public OkHttpClient get() {  
    return provideOkHttpClient();
  }

  public OkHttpClient provideOkHttpClient() {  
    // Arguments resolve left to right: cache first, Stetho last. A provider that throws
    // stops the build before the module runs, and a null client throws NullPointerException.
    return Preconditions.checkNotNull(module.provideOkHttpClient(cacheProvider.get(), interceptorProvider.get(), headerInterceptorProvider.get(), trackerInterceptorProvider.get(), chuckInterceptorProvider.get(), stethoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, taking the module and the six providers in the same
   * order.
   */
  public static Factory<OkHttpClient> create(ApiModule module,
      Provider<okhttp3.Cache> cacheProvider,
      Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<TrackerInterceptor> trackerInterceptorProvider,
      Provider<com.readystatesoftware.chuck.ChuckInterceptor> chuckInterceptorProvider,
      Provider<StethoInterceptor> stethoProvider) {
    return new OkHttpClientFactory(module, cacheProvider, interceptorProvider, headerInterceptorProvider, trackerInterceptorProvider, chuckInterceptorProvider, stethoProvider);
  }
}
