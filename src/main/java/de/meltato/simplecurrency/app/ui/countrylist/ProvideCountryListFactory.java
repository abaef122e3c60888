package de.meltato.simplecurrency.app.ui.countrylist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes a CountryListTrackingImpl as the CountryListTracking interface through
 * module.provideTracking.
 */
public final class ProvideCountryListFactory implements Factory<CountryListTracking> {
  private final CountryListModule module;

  private final Provider<CountryListTrackingImpl> holderProvider;

  public ProvideCountryListFactory(CountryListModule module,
      Provider<CountryListTrackingImpl> holderProvider) {
    assert module != null;
    this.module = module;
    assert holderProvider != null;
    this.holderProvider = holderProvider;
  }

  @Override
  public CountryListTracking get() {
    return provideCountryList();
  }

  public CountryListTracking provideCountryList() {
    // Null from the module fails fast with a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(module.provideTracking(holderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryListTracking> create(CountryListModule module,
      Provider<CountryListTrackingImpl> holderProvider) {
    return new ProvideCountryListFactory(module, holderProvider);
  }
}
