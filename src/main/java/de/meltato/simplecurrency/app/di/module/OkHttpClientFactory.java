package de.meltato.simplecurrency.app.di.module;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Builds the OkHttpClient from six provided parts via ApiModule.provideOkHttpClient. No client is
 * kept here, so each get() asks every provider again and builds through the module anew.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<okhttp3.Cache> connectionPoolProvider;

  private final Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider;

  private final Provider<HeaderInterceptor> clientConfigProvider;

  private final Provider<TrackerInterceptor> userAgentProvider;

  private final Provider<com.readystatesoftware.chuck.ChuckInterceptor> cacheProvider;

  private final Provider<StethoInterceptor> stethoProvider;

  public OkHttpClientFactory(ApiModule module,
      Provider<okhttp3.Cache> connectionPoolProvider,
      Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider,
      Provider<HeaderInterceptor> clientConfigProvider,
      Provider<TrackerInterceptor> userAgentProvider,
      Provider<com.readystatesoftware.chuck.ChuckInterceptor> cacheProvider,
      Provider<StethoInterceptor> stethoProvider) {  
    // Checked only with Java assertions enabled. A null provider otherwise fails at get().
    assert module != null;  
    this.module = module;
    assert connectionPoolProvider != null;  
    this.connectionPoolProvider = connectionPoolProvider;
    assert interceptorProvider != null;  
    this.interceptorProvider = interceptorProvider;
    assert clientConfigProvider != null;  
    this.clientConfigProvider = clientConfigProvider;
    assert userAgentProvider != null;  
    this.userAgentProvider = userAgentProvider;
    assert cacheProvider != null;  
    this.cacheProvider = cacheProvider;
    assert stethoProvider != null;  
    this.stethoProvider = stethoProvider;
  }

  @Override
  public OkHttpClient get() {  
    return provideOkHttpClient();
  }

  public OkHttpClient provideOkHttpClient() {  
    // Arguments resolve left to right: connection pool first, Stetho last. A provider that throws
    // stops the build before the module runs, and a null client throws NullPointerException.
    return Preconditions.checkNotNull(module.provideOkHttpClient(connectionPoolProvider.get(), interceptorProvider.get(), clientConfigProvider.get(), userAgentProvider.get(), cacheProvider.get(), stethoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ApiModule module,
      Provider<okhttp3.Cache> connectionPoolProvider,
      Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider,
      Provider<HeaderInterceptor> clientConfigProvider,
      Provider<TrackerInterceptor> userAgentProvider,
      Provider<com.readystatesoftware.chuck.ChuckInterceptor> cacheProvider,
      Provider<StethoInterceptor> stethoProvider) {
    return new OkHttpClientFactory(module, connectionPoolProvider, interceptorProvider, clientConfigProvider, userAgentProvider, cacheProvider, stethoProvider);
  }
}
