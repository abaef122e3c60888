package de.meltato.simplecurrency.app.ui.settings;

import dagger.internal.Factory;

import de.meltato.simplecurrency.app.tracking.Tracker;

import javax.inject.Provider;

/**
 * Creates SettingsTrackingImpl through its constructor rather than a module method, so the result gets no
 * null check.
 */
public final class ProvideSettingsStoreFactory implements Factory<SettingsTrackingImpl> {
  private final Provider<Tracker> schedulerProvider;

  public ProvideSettingsStoreFactory(
      Provider<Tracker> schedulerProvider) {
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SettingsTrackingImpl get() {
    // A new store is made per call, built from the Tracker current at that moment.
    return new SettingsTrackingImpl(schedulerProvider.get());
  }

  public static Factory<SettingsTrackingImpl> create(
      Provider<Tracker> schedulerProvider) {
    return new ProvideSettingsStoreFactory(schedulerProvider);
  }
}
