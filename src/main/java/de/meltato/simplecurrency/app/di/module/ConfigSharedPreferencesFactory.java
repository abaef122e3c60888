/*
 * Yields a SharedPreferences by fetching the SimpleCurrencyApp from its provider and passing it to
 * PreferenceModule.provideSharedPreferencesNamedConfig. get() delegates to that method, and create
 * wraps the constructor. The module and provider references, set once, are the only state.
 */
package de.meltato.simplecurrency.app.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.SimpleCurrencyApp;

import javax.inject.Provider;

/**
 * Supplies SharedPreferences through the module's provideSharedPreferencesNamedConfig, given the
 * SimpleCurrencyApp from the provider.
 */
public final class ConfigSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferenceModule module;

  /**
   * Read only when an instance is requested, not at construction, so building this factory never
   * touches the app.
   */
  private final Provider<SimpleCurrencyApp> appProvider;

  /**
   * The asserts check for nulls only when assertions are enabled. Otherwise nulls are stored
   * unchecked.
   */
  public ConfigSharedPreferencesFactory(PreferenceModule module,
      Provider<SimpleCurrencyApp> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferencesNamedConfig();
  }

  public static Factory<SharedPreferences> create(PreferenceModule module,
      Provider<SimpleCurrencyApp> appProvider) {
    return new ConfigSharedPreferencesFactory(module, appProvider);
  }

  /**
   * Every call re-reads the app provider and invokes the module again.
   */
  public SharedPreferences provideSharedPreferencesNamedConfig() {
    // A null result throws NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideSharedPreferencesNamedConfig(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
