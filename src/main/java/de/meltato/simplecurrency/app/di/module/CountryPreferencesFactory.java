package de.meltato.simplecurrency.app.di.module;

import android.content.SharedPreferences;

import dagger.a.b_2;
import dagger.a.d;

import de.meltato.simplecurrency.app.SimpleCurrencyApp;

import javax.inject.Provider;

/**
 * Supplies SharedPreferences through the module's provideSharedPreferencesNamedConfig, given the
 * SimpleCurrencyApp from the provider.
 */
public final class CountryPreferencesFactory implements b_2<SharedPreferences> {
  private final PreferenceModule module;

  private final Provider<SimpleCurrencyApp> appProvider;

  /**
   * The asserts check for nulls only when assertions are enabled. Otherwise nulls are stored
   * unchecked.
   */
  public CountryPreferencesFactory(PreferenceModule module,
      Provider<SimpleCurrencyApp> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideCountryPreferences();
  }

  public static b_2<SharedPreferences> create(PreferenceModule module,
      Provider<SimpleCurrencyApp> appProvider) {
    return new CountryPreferencesFactory(module, appProvider);
  }

  /**
   * Every call re-reads the app provider and invokes the module again.
   */
  public SharedPreferences provideCountryPreferences() {
    return d.a(module.provideSharedPreferencesNamedConfig(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
