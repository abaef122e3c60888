package de.meltato.simplecurrency.app.ui.settings;

import dagger.internal.Factory;

import de.meltato.simplecurrency.app.tracking.Tracker;

import javax.inject.Provider;

/**
 * Creates SettingsStore through its constructor rather than a module method, so the result gets no
 * null check.
 */
public final class ProvideSettingsStoreFactory implements Factory<SettingsStore> {
  private final Provider<Tracker> schedulerProvider;

  public ProvideSettingsStoreFactory(
      Provider<Tracker> schedulerProvider) {
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SettingsStore get() {
    // A new store is made per call, built from the Tracker current at that moment.
    return new SettingsStore(schedulerProvider.get());
  }

  public static Factory<SettingsStore> create(
      Provider<Tracker> schedulerProvider) {
    return new ProvideSettingsStoreFactory(schedulerProvider);
  }
}
