/*
 * Builds a ServerApi by fetching an OkHttpClient and a Gson from their providers and passing both
 * to ApiModule.provideRestApi. get() delegates to that method, and create is a static path to the
 * constructor. The three final fields set at construction are the only state.
 */
package de.meltato.simplecurrency.app.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.data.ServerApi;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Supplies ServerApi from ApiModule.provideRestApi, combining the OkHttpClient and Gson providers.
 * Each get() builds through the module again and keeps nothing.
 */
public final class ServerApiFactory implements Factory<ServerApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Nulls are caught only with assertions enabled; otherwise a null provider fails with
   * NullPointerException in get().
   */
  public ServerApiFactory(ApiModule module, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {  
    assert module != null;  
    this.module = module;
    assert clientProvider != null;  
    this.clientProvider = clientProvider;
    assert gsonProvider != null;  
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ServerApi get() {  
    return provideRestApi();
  }

  public ServerApi provideRestApi() {  
    // The client is resolved before Gson. A null ServerApi throws NullPointerException.
    return Preconditions.checkNotNull(module.provideRestApi(clientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call, typed as Factory.
   */
  public static Factory<ServerApi> create(ApiModule module, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new ServerApiFactory(module, clientProvider, gsonProvider);
  }
}
