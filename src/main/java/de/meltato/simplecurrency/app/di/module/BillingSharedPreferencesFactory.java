/*
 * The billing counterpart of AppSharedPreferencesFactory: the same flow from the app provider to
 * the module, differing only in the module method it calls.
 */
package de.meltato.simplecurrency.app.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.SimpleCurrencyApp;

import javax.inject.Provider;

/**
 * Supplies SharedPreferences through the module's provideSharedPreferencesNamedBilling, given the
 * SimpleCurrencyApp from the provider.
 */
public final class BillingSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferenceModule module;

  /**
   * Read on every get(). The app instance is the module's only input.
   */
  private final Provider<SimpleCurrencyApp> appProvider;

  /**
   * The null asserts run only when assertions are enabled.
   */
  public BillingSharedPreferencesFactory(PreferenceModule module, Provider<SimpleCurrencyApp> appProvider) {
    // Without assertions, a null module or provider is stored and fails at the first get() with
    // NullPointerException.
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferencesNamedBilling();
  }

  /**
   * Static route to the constructor, typed as the Factory interface.
   */
  public static Factory<SharedPreferences> create(PreferenceModule module,
      Provider<SimpleCurrencyApp> appProvider) {
    return new BillingSharedPreferencesFactory(module, appProvider);
  }

  /**
   * Nothing is cached: each call re-reads the app provider and calls the module again.
   */
  public SharedPreferences provideSharedPreferencesNamedBilling() {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSharedPreferencesNamedBilling(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
