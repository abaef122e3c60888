package de.meltato.simplecurrency.app.di.module;

import android.content.SharedPreferences;

import dagger.a.b_2;
import dagger.a.d;

import de.meltato.simplecurrency.app.network.preferences.DataPreferences;

import javax.inject.Provider;

/**
 * Supplies DataPreferences through the module's provideDataPreferences. Its inputs are the
 * SharedPreferences and com.google.gson.f values from the providers.
 */
public final class ExchangeStoreFactory implements b_2<DataPreferences> {
  private final PreferenceModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<com.google.gson.f> gsonProvider;

  /**
   * The asserts check for nulls only when assertions are enabled. Otherwise nulls are stored as
   * given.
   */
  public ExchangeStoreFactory(PreferenceModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<com.google.gson.f> gsonProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DataPreferences get() {
    return provideExchangeStore();
  }

  public static b_2<DataPreferences> create(PreferenceModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<com.google.gson.f> gsonProvider) {
    return new ExchangeStoreFactory(module, preferencesProvider, gsonProvider);
  }

  /**
   * No caching at this level: every get() re-reads both providers and calls the module.
   */
  public DataPreferences provideExchangeStore() {
    return d.a(module.provideDataPreferences(preferencesProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
