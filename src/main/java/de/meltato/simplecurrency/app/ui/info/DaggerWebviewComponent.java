/*
 * Injects a WebviewActivity with settings preferences and a tracker, both taken from an
 * AppComponent, which is the only input the builder needs. The initialize method wires two
 * forwarding providers into the activity's members injector, and inject delegates to that
 * injector.
 */
package de.meltato.simplecurrency.app.ui.info;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.util.pref.SettingsPreferences;
import de.meltato.simplecurrency.app.tracking.Tracker;
import de.meltato.simplecurrency.app.di.AppComponent;
import de.meltato.simplecurrency.app.ui.info.view.WebviewActivity;
import de.meltato.simplecurrency.app.ui.info.view.WebviewActivityMembersInjector;

import javax.inject.Provider;

public final class DaggerWebviewComponent implements WebviewComponent {
  private MembersInjector<WebviewActivity> membersInjector;

  private Provider<SettingsPreferences> settingsPreferencesProvider;

  private Provider<Tracker> trackerProvider;

  private DaggerWebviewComponent(WebviewComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static WebviewComponentBuilder builder() {
    return new WebviewComponentBuilder();
  }

  /**
   * Both providers are assigned before the injector is created, because create receives their
   * current field values. The arguments go in the order settings first, then tracker.
   */
  private void initialize(final WebviewComponentBuilder builder) {

    this.settingsPreferencesProvider = new SettingsPreferencesProvider(builder.appComponent);

    this.trackerProvider = new TrackerProvider(builder.appComponent);

    this.membersInjector =
        WebviewActivityMembersInjector.create(
            settingsPreferencesProvider, trackerProvider);
  }

  @Override
  public void inject(WebviewActivity into) {
    membersInjector.injectMembers(into);
  }

  public static final class WebviewComponentBuilder {
    private AppComponent appComponent;

    private WebviewComponentBuilder() {}

    /**
     * setAppComponent already rejects null, so this check only catches the case where
     * setAppComponent was never called before build.
     */
    public WebviewComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebviewComponent(this);
    }

    public WebviewComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls settingsPreferences on the AppComponent on every get and holds no copy of its own; a
   * null return becomes a NullPointerException with the given message.
   */
  private static class SettingsPreferencesProvider implements Provider<SettingsPreferences> {
    private final AppComponent appComponent;

    SettingsPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SettingsPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.settingsPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to tracker on the AppComponent on each get, with the same null check as the settings
   * adapter.
   */
  private static class TrackerProvider implements Provider<Tracker> {
    private final AppComponent appComponent;

    TrackerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(
          appComponent.tracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
