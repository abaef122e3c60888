/*
 * Supplies an UpgradeState built around a Tracker taken from the given provider, creating a new
 * state on every call. get() only delegates to provideUpgradeState(), so both paths behave the
 * same.
 */
package de.meltato.simplecurrency.app.ui.upgrade;

import dagger.internal.Factory;

import de.meltato.simplecurrency.app.tracking.Tracker;

import javax.inject.Provider;

public final class UpgradeStateFactory implements Factory<UpgradeState> {
  private final Provider<Tracker> tracker;

  public UpgradeStateFactory(Provider<Tracker> tracker) {
    assert tracker != null;
    this.tracker = tracker;
  }

  @Override
  public UpgradeState get() {
    return provideUpgradeState();
  }

  public UpgradeState provideUpgradeState() {
    // The tracker provider is asked on each call, so any sharing of the Tracker between states
    // depends on that provider.
    return new UpgradeState(tracker.get());
  }

  public static Factory<UpgradeState> create(Provider<Tracker> tracker) {
    return new UpgradeStateFactory(tracker);
  }
}
