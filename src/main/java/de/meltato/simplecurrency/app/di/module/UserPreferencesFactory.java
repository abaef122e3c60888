package de.meltato.simplecurrency.app.di.module;

import android.content.SharedPreferences;

import dagger.a.b_2;
import dagger.a.d;

import de.meltato.simplecurrency.app.SimpleCurrencyApp;

import javax.inject.Provider;

/**
 * Supplies SharedPreferences through the module's provideSharedPreferencesNamedBilling, given the
 * SimpleCurrencyApp from the provider.
 */
public final class UserPreferencesFactory implements b_2<SharedPreferences> {
  private final PreferenceModule module;

  private final Provider<SimpleCurrencyApp> appProvider;

  /**
   * The null asserts run only when assertions are enabled.
   */
  public UserPreferencesFactory(PreferenceModule module, Provider<SimpleCurrencyApp> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideUserPreferences();
  }

  public static b_2<SharedPreferences> create(PreferenceModule module,
      Provider<SimpleCurrencyApp> appProvider) {
    return new UserPreferencesFactory(module, appProvider);
  }

  /**
   * Nothing is cached: each call re-reads the app provider and calls the module again.
   */
  public SharedPreferences provideUserPreferences() {
    return d.a(module.provideSharedPreferencesNamedBilling(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
