/*
 * Dagger MembersInjector that sets the settingsPreferences field of a SimpleCurrencyApp. On each
 * injectMembers call it takes a value from the provider passed to create or the constructor; a
 * null instance is rejected with NullPointerException.
 */
package de.meltato.simplecurrency.app;

import dagger.MembersInjector;

import de.meltato.simplecurrency.app.util.pref.SettingsPreferences;

import javax.inject.Provider;

public final class SimpleCurrencyAppMembersInjector implements MembersInjector<SimpleCurrencyApp> {
  private final Provider<SettingsPreferences> componentProvider;

  public SimpleCurrencyAppMembersInjector(
      Provider<SettingsPreferences> componentProvider) {
    // This check runs only when JVM assertions are enabled. Otherwise a null provider fails later,
    // in injectMembers.
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<SimpleCurrencyApp> create(
      Provider<SettingsPreferences> componentProvider) {
    return new SimpleCurrencyAppMembersInjector(componentProvider);
  }

  @Override
  public void injectMembers(SimpleCurrencyApp instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settingsPreferences = componentProvider.get();
  }
}
