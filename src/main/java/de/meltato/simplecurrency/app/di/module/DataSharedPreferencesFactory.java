/*
 * Yields a SharedPreferences by taking the SimpleCurrencyApp from its provider and passing it to
 * PreferenceModule.provideSharedPreferencesNamedData. get() forwards to that method and create
 * wraps the constructor; the two final references are all the state.
 */
package de.meltato.simplecurrency.app.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.SimpleCurrencyApp;

import javax.inject.Provider;

/**
 * Supplies SharedPreferences through the module's provideSharedPreferencesNamedData, given the
 * SimpleCurrencyApp from the provider.
 */
public final class DataSharedPreferencesFactory implements Factory<SharedPreferences> {
  /**
   * Holds the module whose method builds the instance; this class adds only the null check.
   */
  private final PreferenceModule module;

  private final Provider<SimpleCurrencyApp> appProvider;

  /**
   * The asserts act only when assertions are enabled. Otherwise nulls are stored unchecked.
   */
  public DataSharedPreferencesFactory(PreferenceModule module,
      Provider<SimpleCurrencyApp> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  /**
   * Callers through the Factory interface get the same result as calling
   * provideSharedPreferencesNamedData directly.
   */
  @Override
  public SharedPreferences get() {
    return provideSharedPreferencesNamedData();
  }

  public static Factory<SharedPreferences> create(PreferenceModule module,
      Provider<SimpleCurrencyApp> appProvider) {
    return new DataSharedPreferencesFactory(module, appProvider);
  }

  /**
   * Nothing is kept: each call re-reads the app provider and calls the module.
   */
  public SharedPreferences provideSharedPreferencesNamedData() {
    // A null from the module throws NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(module.provideSharedPreferencesNamedData(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
