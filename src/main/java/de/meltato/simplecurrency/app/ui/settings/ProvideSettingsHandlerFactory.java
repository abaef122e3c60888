package de.meltato.simplecurrency.app.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces SettingsTracking through SettingsModule.provideTracking, feeding it a SettingsTrackingImpl.
 */
public final class ProvideSettingsHandlerFactory implements Factory<SettingsTracking> {
  private final SettingsModule settingsModule;

  private final Provider<SettingsTrackingImpl> storeProvider;

  public ProvideSettingsHandlerFactory(
      SettingsModule settingsModule, Provider<SettingsTrackingImpl> storeProvider) {
    assert settingsModule != null;
    this.settingsModule = settingsModule;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public SettingsTracking get() {
    // The store is taken from storeProvider on every call. A null handler raises
    // NullPointerException.
    return Preconditions.checkNotNull(
        settingsModule.provideTracking(storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsTracking> create(
      SettingsModule settingsModule, Provider<SettingsTrackingImpl> storeProvider) {
    return new ProvideSettingsHandlerFactory(settingsModule, storeProvider);
  }
}
