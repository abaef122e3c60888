/*
 * Builds a Tracker by fetching SettingsPreferences from its provider and passing it to
 * AppModule.provideTracker, then null-checks the result. get() delegates to that method, and
 * create wraps the constructor. Each call reaches the module again, so this class itself never
 * reuses a Tracker.
 */
package de.meltato.simplecurrency.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.util.pref.SettingsPreferences;
import de.meltato.simplecurrency.app.tracking.Tracker;

import javax.inject.Provider;

/**
 * Supplies Tracker from AppModule.provideTracker. The field settingsPreferencesProvider holds the
 * SettingsPreferences provider it is built from.
 */
public final class TrackerFactory implements Factory<Tracker> {
  private final AppModule module;

  private final Provider<SettingsPreferences> settingsPreferencesProvider;

  /**
   * Asserts act only with assertions enabled; otherwise a null provider fails in get().
   */
  public TrackerFactory(AppModule module, Provider<SettingsPreferences> settingsPreferencesProvider) {  
    assert module != null;  
    this.module = module;
    assert settingsPreferencesProvider != null;  
    this.settingsPreferencesProvider = settingsPreferencesProvider;
  }

  @Override
  public Tracker get() {  
    return provideTracker();
  }

  public Tracker provideTracker() {  
    // The preferences are fetched on every call. A null Tracker throws NullPointerException.
    return Preconditions.checkNotNull(module.provideTracker(settingsPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call.
   */
  public static Factory<Tracker> create(AppModule module,
      Provider<SettingsPreferences> settingsPreferencesProvider) {
    return new TrackerFactory(module, settingsPreferencesProvider);
  }
}
