/*
 * Wires SettingsTracking to SettingsModule.provideTracking. The constructor stores the module and
 * a SettingsTrackingImpl provider, and get() passes the provider's object through the module and
 * checks the result.
 */
package de.meltato.simplecurrency.app.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces SettingsTracking through SettingsModule.provideTracking, feeding it a SettingsTrackingImpl.
 */
public final class ProvideSettingsTrackingFactory implements Factory<SettingsTracking> {
  private final SettingsModule settingsModule;

  private final Provider<SettingsTrackingImpl> settingsTrackingImplProvider;

  /**
   * The asserts run only with assertions enabled; otherwise null arguments are stored and surface
   * in get().
   */
  public ProvideSettingsTrackingFactory(
      SettingsModule settingsModule, Provider<SettingsTrackingImpl> settingsTrackingImplProvider) {
    assert settingsModule != null;
    this.settingsModule = settingsModule;
    assert settingsTrackingImplProvider != null;
    this.settingsTrackingImplProvider = settingsTrackingImplProvider;
  }

  @Override
  public SettingsTracking get() {
    // The tracking is taken from settingsTrackingImplProvider on every call. A null one raises
    // NullPointerException.
    return Preconditions.checkNotNull(
        settingsModule.provideTracking(settingsTrackingImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, typed as Factory.
   */
  public static Factory<SettingsTracking> create(
      SettingsModule settingsModule, Provider<SettingsTrackingImpl> settingsTrackingImplProvider) {
    return new ProvideSettingsTrackingFactory(settingsModule, settingsTrackingImplProvider);
  }
}
