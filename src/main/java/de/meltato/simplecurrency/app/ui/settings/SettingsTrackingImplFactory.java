/*
 * Holds a Tracker provider and turns it into a SettingsTrackingImpl on demand; create() is a
 * static shortcut to the constructor.
 */
package de.meltato.simplecurrency.app.ui.settings;

import dagger.internal.Factory;

import de.meltato.simplecurrency.app.tracking.Tracker;

import javax.inject.Provider;

/**
 * Creates SettingsTrackingImpl through its constructor rather than a module method, so the result gets no
 * null check.
 */
public final class SettingsTrackingImplFactory implements Factory<SettingsTrackingImpl> {
  private final Provider<Tracker> trackerProvider;

  /**
   * A null provider is rejected here only when assertions are enabled; otherwise get() fails with
   * a NullPointerException.
   */
  public SettingsTrackingImplFactory(
      Provider<Tracker> trackerProvider) {
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SettingsTrackingImpl get() {
    // A new SettingsTrackingImpl is made per call, built from the Tracker current at that moment.
    return new SettingsTrackingImpl(trackerProvider.get());
  }

  public static Factory<SettingsTrackingImpl> create(
      Provider<Tracker> trackerProvider) {
    return new SettingsTrackingImplFactory(trackerProvider);
  }
}
