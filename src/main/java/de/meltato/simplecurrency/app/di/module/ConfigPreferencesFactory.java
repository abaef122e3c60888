/*
 * Builds ConfigPreferences on each request by taking SharedPreferences and a Gson instance from
 * two providers and passing them to PreferenceModule. get() forwards to provideConfigPreferences,
 * and create is a static shortcut to the constructor. The three fields are fixed at construction
 * and are the only state.
 */
package de.meltato.simplecurrency.app.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.util.pref.ConfigPreferences;

import javax.inject.Provider;

/**
 * Supplies ConfigPreferences through the module's provideConfigPreferences. Its inputs are the
 * SharedPreferences and com.google.gson.Gson values from the two providers.
 */
public final class ConfigPreferencesFactory implements Factory<ConfigPreferences> {
  private final PreferenceModule module;

  /**
   * Which SharedPreferences arrives here depends on how this provider is bound; this class does
   * not choose one.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  /**
   * The asserts act only when assertions are enabled. Without them, null arguments pass through
   * unchecked.
   */
  public ConfigPreferencesFactory(PreferenceModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<com.google.gson.Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Returns exactly what provideConfigPreferences produces.
   */
  @Override
  public ConfigPreferences get() {
    return provideConfigPreferences();
  }

  public static Factory<ConfigPreferences> create(PreferenceModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new ConfigPreferencesFactory(module, preferencesProvider, gsonProvider);
  }

  /**
   * Each call reads both providers afresh and invokes the module again, so no result is kept here.
   */
  public ConfigPreferences provideConfigPreferences() {
    // Preferences are read before Gson; a null from the module becomes a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideConfigPreferences(preferencesProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
