package de.meltato.simplecurrency.app.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces SettingsHandler through SettingsModule.provideTracking, feeding it a SettingsStore.
 */
public final class ProvideSettingsHandlerFactory implements Factory<SettingsHandler> {
  private final SettingsModule settingsModule;

  private final Provider<SettingsStore> storeProvider;

  public ProvideSettingsHandlerFactory(
      SettingsModule settingsModule, Provider<SettingsStore> storeProvider) {
    assert settingsModule != null;
    this.settingsModule = settingsModule;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public SettingsHandler get() {
    // The store is taken from storeProvider on every call. A null handler raises
    // NullPointerException.
    return Preconditions.checkNotNull(
        settingsModule.provideTracking(storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsHandler> create(
      SettingsModule settingsModule, Provider<SettingsStore> storeProvider) {
    return new ProvideSettingsHandlerFactory(settingsModule, storeProvider);
  }
}
