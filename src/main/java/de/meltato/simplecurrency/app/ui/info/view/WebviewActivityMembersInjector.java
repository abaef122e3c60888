package de.meltato.simplecurrency.app.ui.info.view;

import dagger.MembersInjector;

import de.meltato.simplecurrency.app.util.pref.SettingsPreferences;
import de.meltato.simplecurrency.app.tracking.Tracker;

import javax.inject.Provider;

/**
 * Go by the provider types, not their names: analyticsProvider yields the SettingsPreferences and
 * settingsProvider yields the Tracker.
 */
public final class WebviewActivityMembersInjector implements MembersInjector<WebviewActivity> {
  private final Provider<SettingsPreferences> analyticsProvider;

  private final Provider<Tracker> settingsProvider;

  public WebviewActivityMembersInjector(
      Provider<SettingsPreferences> analyticsProvider, Provider<Tracker> settingsProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<WebviewActivity> create(
      Provider<SettingsPreferences> analyticsProvider, Provider<Tracker> settingsProvider) {
    return new WebviewActivityMembersInjector(analyticsProvider, settingsProvider);
  }

  @Override
  public void injectMembers(WebviewActivity instance) {
    injectMembersImpl(instance);
  }

  public void injectMembersImpl(WebviewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are called again on every injection, so each activity gets whatever the
    // providers return for that call.
    instance.settingsPreferences = analyticsProvider.get();
    instance.tracker = settingsProvider.get();
  }
}
