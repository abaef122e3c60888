/*
 * Dagger factory for CountryListTrackingImpl, the concrete type that ProvideCountryTrackingFactory
 * takes a provider of.
 */
package de.meltato.simplecurrency.app.ui.countrylist;

import dagger.internal.Factory;

import de.meltato.simplecurrency.app.tracking.Tracker;

import javax.inject.Provider;

/**
 * Unlike the other country-list factories, this one uses no module and calls the
 * CountryListTrackingImpl constructor directly with a Tracker.
 */
public final class CountryListTrackingImplFactory implements Factory<CountryListTrackingImpl> {
  private final Provider<Tracker> trackerProvider;

  public CountryListTrackingImplFactory(Provider<Tracker> trackerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails in createHolder().
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CountryListTrackingImpl get() {
    return createHolder();
  }

  /**
   * Builds a new instance on every call with the Tracker the provider returns at that moment;
   * get() takes this same path.
   */
  public CountryListTrackingImpl createHolder() {
    return new CountryListTrackingImpl(trackerProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor, with the same null check.
   */
  public static Factory<CountryListTrackingImpl> create(Provider<Tracker> trackerProvider) {
    return new CountryListTrackingImplFactory(trackerProvider);
  }
}
