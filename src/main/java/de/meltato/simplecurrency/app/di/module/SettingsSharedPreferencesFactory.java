/*
 * Yields a SharedPreferences by fetching the SimpleCurrencyApp and passing it to
 * PreferenceModule.provideSharedPreferencesNamedSettings. get() forwards to that method and create
 * wraps the constructor; the module and the provider are the only state.
 */
package de.meltato.simplecurrency.app.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.SimpleCurrencyApp;

import javax.inject.Provider;

/**
 * Supplies SharedPreferences through the module's provideSharedPreferencesNamedSettings, given the
 * SimpleCurrencyApp from the provider.
 */
public final class SettingsSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferenceModule module;

  private final Provider<SimpleCurrencyApp> appProvider;

  /**
   * The null asserts run only when assertions are enabled.
   */
  public SettingsSharedPreferencesFactory(PreferenceModule module, Provider<SimpleCurrencyApp> appProvider) {
    // Without assertions enabled, a null module or provider is stored and fails as
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferencesNamedSettings();
  }

  /**
   * Returns a new factory on each call.
   */
  public static Factory<SharedPreferences> create(PreferenceModule module,
      Provider<SimpleCurrencyApp> appProvider) {
    return new SettingsSharedPreferencesFactory(module, appProvider);
  }

  /**
   * Each call re-reads the app provider and asks the module again, with no caching.
   */
  public SharedPreferences provideSharedPreferencesNamedSettings() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSharedPreferencesNamedSettings(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
