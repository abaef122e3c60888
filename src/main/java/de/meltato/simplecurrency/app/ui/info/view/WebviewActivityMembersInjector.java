/*
 * Fills the two injectable fields of a WebviewActivity by pulling one value from each stored
 * provider. The constructor and create() only store the providers; nothing is read from them until
 * injectMembers runs.
 */
package de.meltato.simplecurrency.app.ui.info.view;

import dagger.MembersInjector;

import de.meltato.simplecurrency.app.util.pref.SettingsPreferences;
import de.meltato.simplecurrency.app.tracking.Tracker;

import javax.inject.Provider;

/**
 * Go by the provider types, not their names: settingsPreferencesProvider yields the SettingsPreferences and
 * trackerProvider yields the Tracker.
 */
public final class WebviewActivityMembersInjector implements MembersInjector<WebviewActivity> {
  private final Provider<SettingsPreferences> settingsPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  public WebviewActivityMembersInjector(
      Provider<SettingsPreferences> settingsPreferencesProvider, Provider<Tracker> trackerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails on the first injection.
    assert settingsPreferencesProvider != null;
    this.settingsPreferencesProvider = settingsPreferencesProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<WebviewActivity> create(
      Provider<SettingsPreferences> settingsPreferencesProvider, Provider<Tracker> trackerProvider) {
    return new WebviewActivityMembersInjector(settingsPreferencesProvider, trackerProvider);
  }

  @Override
  public void injectMembers(WebviewActivity instance) {
    injectMembersImpl(instance);
  }

  public void injectMembersImpl(WebviewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so they must stay non-private and reachable from this package.
    // Each call asks each provider again, so any reuse of values is up to the provider.
    instance.settingsPreferences = settingsPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
  }
}
