package de.meltato.simplecurrency.app.ui.main.interactor;

import dagger.internal.Factory;

import de.meltato.simplecurrency.app.data.update.CurrencyService;
import de.meltato.simplecurrency.app.util.pref.AppPreferences;
import de.meltato.simplecurrency.app.util.pref.SettingsPreferences;

import javax.inject.Provider;

/**
 * Builds a new MainInteractorImpl on every get(). Nothing is cached, so a caller that needs one
 * shared instance must keep it itself.
 */
public final class MainInteractorFactory implements Factory<MainInteractorImpl> {
  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<CurrencyService> serviceProvider;

  private final Provider<SettingsPreferences> storeProvider;

  public MainInteractorFactory(
      Provider<AppPreferences> repositoryProvider,
      Provider<CurrencyService> serviceProvider,
      Provider<SettingsPreferences> storeProvider) {
    // Checked only when the JVM runs with assertions enabled. Otherwise a null provider is
    // accepted here and fails later, in get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public MainInteractorImpl get() {
    // Argument order must follow the constructor: AppPreferences, CurrencyService,
    // SettingsPreferences.
    return new MainInteractorImpl(
        repositoryProvider.get(), serviceProvider.get(), storeProvider.get());
  }

  public static Factory<MainInteractorImpl> create(
      Provider<AppPreferences> repositoryProvider,
      Provider<CurrencyService> serviceProvider,
      Provider<SettingsPreferences> storeProvider) {
    return new MainInteractorFactory(repositoryProvider, serviceProvider, storeProvider);
  }
}
