/*
 * Produces a LocaleProvider by fetching a Context from its provider on each request and passing it
 * to UtilModule.provideLocaleProvider. get() delegates to that method, and create is a static path
 * to the constructor. The module and provider references are the only state kept.
 */
package de.meltato.simplecurrency.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.util.LocaleProvider;

import javax.inject.Provider;

/**
 * Supplies LocaleProvider via UtilModule.provideLocaleProvider, built from the injected Context.
 * Each get() repeats the module call.
 */
public final class LocaleProviderFactory implements Factory<LocaleProvider> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  /**
   * Nulls are caught only when assertions are enabled; otherwise a null contextProvider fails at
   * the first get().
   */
  public LocaleProviderFactory(UtilModule module, Provider<Context> contextProvider) {  
    assert module != null;  
    this.module = module;
    assert contextProvider != null;  
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleProvider get() {  
    return provideLocaleProvider();
  }

  public LocaleProvider provideLocaleProvider() {  
    // The Context is fetched per call. A null result from the module is rejected with
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideLocaleProvider(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocaleProvider> create(UtilModule module, Provider<Context> contextProvider) {
    return new LocaleProviderFactory(module, contextProvider);
  }
}
