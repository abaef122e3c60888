/*
 * Dagger members injector that fills IntroDialog's appPreferences field on an instance created
 * elsewhere; create() builds it from an AppPreferences provider.
 */
package de.meltato.simplecurrency.app.ui.calculator.view;

import dagger.MembersInjector;

import de.meltato.simplecurrency.app.util.pref.AppPreferences;

import javax.inject.Provider;

/**
 * Injects IntroDialog and sets only its appPreferences field.
 */
public final class IntroDialogMembersInjector implements MembersInjector<IntroDialog> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public IntroDialogMembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails on the first
    // injectMembers call.
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<IntroDialog> create(Provider<AppPreferences> appPreferencesProvider) {
    return new IntroDialogMembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(IntroDialog instance) {
    // Null is rejected before any provider lookup, so a failed injection never calls
    // appPreferencesProvider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, overwriting any earlier value. The dialog must be injected before
    // it reads appPreferences.
    instance.appPreferences = appPreferencesProvider.get();
  }
}
