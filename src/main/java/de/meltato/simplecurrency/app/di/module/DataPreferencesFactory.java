/*
 * Produces DataPreferences by taking a SharedPreferences and a Gson from their providers and
 * passing both to PreferenceModule.provideDataPreferences. get() and the public provide method
 * follow the same path, and create is a static shortcut to the constructor. State is limited to
 * the three final references.
 */
package de.meltato.simplecurrency.app.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.util.pref.DataPreferences;

import javax.inject.Provider;

/**
 * Supplies DataPreferences through the module's provideDataPreferences. Its inputs are the
 * SharedPreferences and com.google.gson.Gson values from the providers.
 */
public final class DataPreferencesFactory implements Factory<DataPreferences> {
  private final PreferenceModule module;

  /**
   * Supplies the store the module wraps; the provider's binding decides which one arrives.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  /**
   * The asserts check for nulls only when assertions are enabled. Otherwise nulls are stored as
   * given.
   */
  public DataPreferencesFactory(PreferenceModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<com.google.gson.Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DataPreferences get() {
    return provideDataPreferences();
  }

  /**
   * Returns a new factory on each call, typed as Factory.
   */
  public static Factory<DataPreferences> create(PreferenceModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new DataPreferencesFactory(module, preferencesProvider, gsonProvider);
  }

  /**
   * No caching at this level: every get() re-reads both providers and calls the module.
   */
  public DataPreferences provideDataPreferences() {
    // SharedPreferences resolves before Gson; a null from the module throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideDataPreferences(preferencesProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
