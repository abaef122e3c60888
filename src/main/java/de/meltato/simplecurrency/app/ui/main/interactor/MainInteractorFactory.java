/*
 * Builds a new MainInteractorImpl on each get by taking one instance from each of three injected
 * providers. Callers get the factory through create or the constructor and call get whenever an
 * interactor is needed. Whether the dependencies are shared depends only on what the supplied
 * providers return.
 */
package de.meltato.simplecurrency.app.ui.main.interactor;

import dagger.internal.Factory;

import de.meltato.simplecurrency.app.data.update.CurrencyService;
import de.meltato.simplecurrency.app.util.pref.AppPreferences;
import de.meltato.simplecurrency.app.util.pref.SettingsPreferences;

import javax.inject.Provider;

public final class MainInteractorFactory implements Factory<MainInteractorImpl> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CurrencyService> serviceProvider;

  private final Provider<SettingsPreferences> settingsPreferencesProvider;

  public MainInteractorFactory(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CurrencyService> serviceProvider,
      Provider<SettingsPreferences> settingsPreferencesProvider) {
    // These null checks run only when the JVM has assertions enabled. Without them a null provider
    // is stored here and fails on the first call to get.
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert settingsPreferencesProvider != null;
    this.settingsPreferencesProvider = settingsPreferencesProvider;
  }

  @Override
  public MainInteractorImpl get() {
    // Every call asks each provider again, so repeated calls produce separate interactor objects.
    return new MainInteractorImpl(
        appPreferencesProvider.get(), serviceProvider.get(), settingsPreferencesProvider.get());
  }

  public static Factory<MainInteractorImpl> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CurrencyService> serviceProvider,
      Provider<SettingsPreferences> settingsPreferencesProvider) {
    return new MainInteractorFactory(appPreferencesProvider, serviceProvider, settingsPreferencesProvider);
  }
}
