/*
 * Supplies IntroTrackingImpl to dependency injection. The constructor stores the Tracker provider,
 * get() delegates to newInstance(), and newInstance() constructs the tracking object. create() is
 * a static shortcut to the constructor that returns the Factory type.
 */
package de.meltato.simplecurrency.app.ui.intro.main;

import dagger.internal.Factory;

import de.meltato.simplecurrency.app.tracking.Tracker;

import javax.inject.Provider;

/**
 * Builds a new IntroTrackingImpl on each get(), wrapping the Tracker returned at that call. No
 * instance is reused.
 */
public final class IntroTrackingImplFactory implements Factory<IntroTrackingImpl> {
  private final Provider<Tracker> trackerProvider;

  public IntroTrackingImplFactory(Provider<Tracker> trackerProvider) {
    // A null provider is rejected only when assertions are enabled.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public IntroTrackingImpl get() {
    return newInstance();
  }

  public IntroTrackingImpl newInstance() {
    return new IntroTrackingImpl(trackerProvider.get());
  }

  public static Factory<IntroTrackingImpl> create(Provider<Tracker> trackerProvider) {
    return new IntroTrackingImplFactory(trackerProvider);
  }
}
