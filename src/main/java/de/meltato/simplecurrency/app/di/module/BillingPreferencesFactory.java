/*
 * Lets the graph obtain BillingPreferences. get() defers to provideBillingPreferences(), which
 * gives the module a SharedPreferences and a Gson and rejects a null result with
 * NullPointerException. create() builds the factory statically.
 */
package de.meltato.simplecurrency.app.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.util.pref.BillingPreferences;

import javax.inject.Provider;

/**
 * Supplies BillingPreferences by calling provideBillingPreferences on the module. It passes in the
 * SharedPreferences and com.google.gson.Gson values taken from the two providers.
 */
public final class BillingPreferencesFactory implements Factory<BillingPreferences> {
  private final PreferenceModule module;

  /**
   * Asked on every get(), before the Gson provider, since Java evaluates arguments left to right.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Supplies the Gson passed to the module. The fully qualified type takes the place of an import.
   */
  private final Provider<com.google.gson.Gson> gsonProvider;

  /**
   * The asserts run only when the JVM has assertions enabled. Otherwise a null argument is stored
   * here and fails later, in get().
   */
  public BillingPreferencesFactory(PreferenceModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<com.google.gson.Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BillingPreferences get() {
    return provideBillingPreferences();
  }

  /**
   * Same as the constructor, but returned as the Factory interface.
   */
  public static Factory<BillingPreferences> create(PreferenceModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new BillingPreferencesFactory(module, preferencesProvider, gsonProvider);
  }

  /**
   * Nothing is cached: each call reads both providers again and asks the module for a new result.
   */
  public BillingPreferences provideBillingPreferences() {
    // If either provider throws, the module is not called and the exception passes to the caller.
    return Preconditions.checkNotNull(module.provideBillingPreferences(preferencesProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
