package de.meltato.simplecurrency.app.ui.calculator.view;

import dagger.MembersInjector;

import de.meltato.simplecurrency.app.util.pref.AppPreferences;

import javax.inject.Provider;

/**
 * Injects IntroDialog and sets only its appPreferences field.
 */
public final class CalculatorFragmentMembersInjector implements MembersInjector<IntroDialog> {
  private final Provider<AppPreferences> settingsProvider;

  public CalculatorFragmentMembersInjector(Provider<AppPreferences> settingsProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<IntroDialog> create(Provider<AppPreferences> settingsProvider) {
    return new CalculatorFragmentMembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(IntroDialog instance) {
    // Null is rejected before any provider lookup, so a failed injection never calls
    // settingsProvider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPreferences = settingsProvider.get();
  }
}
