/*
 * Builds an InteractorImpl for Dagger's provider-based wiring by taking one instance each from the
 * remote config, settings preferences and currency service providers when get() is called. The
 * providers are fixed at construction, and create() is a static shorthand for the constructor.
 */
package de.meltato.simplecurrency.app.ui.settings.factory;

import dagger.internal.Factory;

import de.meltato.simplecurrency.app.util.pref.SettingsPreferences;
import de.meltato.simplecurrency.app.data.update.CurrencyService;

import javax.inject.Provider;

public final class SettingsInteractorImplFactory implements Factory<InteractorImpl> {
  private final Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfig;

  private final Provider<SettingsPreferences> settingsPreferences;

  private final Provider<CurrencyService> currencyService;

  public SettingsInteractorImplFactory(
      Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfig,
      Provider<SettingsPreferences> settingsPreferences,
      Provider<CurrencyService> currencyService) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later in get() with a NullPointerException.
    assert remoteConfig != null;
    this.remoteConfig = remoteConfig;
    assert settingsPreferences != null;
    this.settingsPreferences = settingsPreferences;
    assert currencyService != null;
    this.currencyService = currencyService;
  }

  @Override
  public InteractorImpl get() {
    // Each call asks all three providers again, so whether the interactor's dependencies are
    // shared depends on how those providers behave, not on this factory.
    return new InteractorImpl(
        remoteConfig.get(), settingsPreferences.get(), currencyService.get());
  }

  public static Factory<InteractorImpl> create(
      Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfig,
      Provider<SettingsPreferences> settingsPreferences,
      Provider<CurrencyService> currencyService) {
    return new SettingsInteractorImplFactory(remoteConfig, settingsPreferences, currencyService);
  }
}
