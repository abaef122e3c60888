package de.meltato.simplecurrency.app.di.module;

import android.content.SharedPreferences;

import dagger.a.b_2;
import dagger.a.d;

import de.meltato.simplecurrency.app.network.preferences.BillingPreferences;

import javax.inject.Provider;

/**
 * Supplies BillingPreferences by calling provideBillingPreferences on the module. It passes in the
 * SharedPreferences and com.google.gson.f values taken from the two providers.
 */
public final class CurrencySettingsFactory implements b_2<BillingPreferences> {
  private final PreferenceModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<com.google.gson.f> gsonProvider;

  /**
   * The asserts run only when the JVM has assertions enabled. Otherwise a null argument is stored
   * here and fails later, in get().
   */
  public CurrencySettingsFactory(PreferenceModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<com.google.gson.f> gsonProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BillingPreferences get() {
    return provideCurrencySettings();
  }

  public static b_2<BillingPreferences> create(PreferenceModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<com.google.gson.f> gsonProvider) {
    return new CurrencySettingsFactory(module, preferencesProvider, gsonProvider);
  }

  /**
   * Nothing is cached: each call reads both providers again and asks the module for a new result.
   */
  public BillingPreferences provideCurrencySettings() {
    return d.a(module.provideBillingPreferences(preferencesProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
