/*
 * Dagger factory that resolves CountryListTracking for the country-list screen. It pulls a
 * CountryListTrackingImpl from its provider and passes it to CountryListModule.provideTracking,
 * keeping nothing between calls.
 */
package de.meltato.simplecurrency.app.ui.countrylist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes a CountryListTrackingImpl as the CountryListTracking interface through
 * module.provideTracking.
 */
public final class ProvideCountryTrackingFactory implements Factory<CountryListTracking> {
  private final CountryListModule module;

  /**
   * Supplies the concrete instance, which the module turns into the interface;
   * CountryListTrackingImplFactory is a factory of this type.
   */
  private final Provider<CountryListTrackingImpl> countryListTrackingImplProvider;

  public ProvideCountryTrackingFactory(CountryListModule module,
      Provider<CountryListTrackingImpl> countryListTrackingImplProvider) {
    // Checked only when assertions are enabled; otherwise a null module or provider fails inside
    // provideTracking().
    assert module != null;
    this.module = module;
    assert countryListTrackingImplProvider != null;
    this.countryListTrackingImplProvider = countryListTrackingImplProvider;
  }

  @Override
  public CountryListTracking get() {
    // Same path as provideTracking(), so every get() fetches a fresh CountryListTrackingImpl from
    // the provider.
    return provideTracking();
  }

  public CountryListTracking provideTracking() {
    // Null from the module fails fast with a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(module.provideTracking(countryListTrackingImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that is equivalent to the constructor, with the same null checks.
   */
  public static Factory<CountryListTracking> create(CountryListModule module,
      Provider<CountryListTrackingImpl> countryListTrackingImplProvider) {
    return new ProvideCountryTrackingFactory(module, countryListTrackingImplProvider);
  }
}
