package de.meltato.simplecurrency.app.ui.countrylist;

import dagger.internal.Factory;

import de.meltato.simplecurrency.app.tracking.Tracker;

import javax.inject.Provider;

/**
 * Unlike the other country-list factories, this one uses no module and calls the
 * CountryListTrackingImpl constructor directly with a Tracker.
 */
public final class ProvideCountryHolderFactory implements Factory<CountryListTrackingImpl> {
  private final Provider<Tracker> repositoryProvider;

  public ProvideCountryHolderFactory(Provider<Tracker> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CountryListTrackingImpl get() {
    return createHolder();
  }

  public CountryListTrackingImpl createHolder() {
    return new CountryListTrackingImpl(repositoryProvider.get());
  }

  public static Factory<CountryListTrackingImpl> create(Provider<Tracker> repositoryProvider) {
    return new ProvideCountryHolderFactory(repositoryProvider);
  }
}
