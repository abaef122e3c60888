/*
 * Produces an okhttp3.Cache by fetching a Context and passing it to ApiModule.provideOkHttpCache,
 * rejecting a null result. Nothing is kept here, so two get() calls make two module calls; whether
 * they return one Cache depends on the module.
 */
package de.meltato.simplecurrency.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the okhttp3.Cache returned by ApiModule.provideOkHttpCache. That method takes the
 * Context, and every get() calls it again.
 */
public final class OkHttpCacheFactory implements Factory<okhttp3.Cache> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  /**
   * Null checks run only with assertions enabled; otherwise a null contextProvider fails on the
   * first get().
   */
  public OkHttpCacheFactory(ApiModule module, Provider<Context> contextProvider) {  
    assert module != null;  
    this.module = module;
    assert contextProvider != null;  
    this.contextProvider = contextProvider;
  }

  @Override
  public okhttp3.Cache get() {  
    return provideOkHttpCache();
  }

  public okhttp3.Cache provideOkHttpCache() {  
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideOkHttpCache(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<okhttp3.Cache> create(ApiModule module, Provider<Context> contextProvider) {
    return new OkHttpCacheFactory(module, contextProvider);
  }
}
