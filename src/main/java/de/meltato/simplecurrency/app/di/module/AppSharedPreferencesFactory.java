/*
 * Bridges the graph to the module method provideSharedPreferencesNamedApp. Every get() goes
 * through that method with the current app, and create() is the static way to build the factory.
 */
package de.meltato.simplecurrency.app.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.SimpleCurrencyApp;

import javax.inject.Provider;

/**
 * Supplies SharedPreferences through the module's provideAppPreferences, given the
 * SimpleCurrencyApp from the provider.
 */
public final class AppSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferenceModule module;

  /**
   * Read on each get(). The app is the only input the module receives.
   */
  private final Provider<SimpleCurrencyApp> appProvider;

  /**
   * The asserts act only when assertions are enabled. Otherwise a null is stored and surfaces in
   * get().
   */
  public AppSharedPreferencesFactory(PreferenceModule module, Provider<SimpleCurrencyApp> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferencesNamedApp();
  }

  public static Factory<SharedPreferences> create(PreferenceModule module,
      Provider<SimpleCurrencyApp> appProvider) {
    // Equivalent to the constructor, but returned as the Factory interface.
    return new AppSharedPreferencesFactory(module, appProvider);
  }

  /**
   * Each call fetches the app again and asks the module anew, and no instance is kept here.
   */
  public SharedPreferences provideSharedPreferencesNamedApp() {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // callers.
    return Preconditions.checkNotNull(module.provideSharedPreferencesNamedApp(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
