/*
 * Produces the country list Presenter. It first obtains a CountryListPresenter from its provider
 * and then passes it to CountryListModule.providePresenter(). Each get() repeats both steps, and a
 * null from the module is rejected with a NullPointerException.
 */
package de.meltato.simplecurrency.app.ui.countrylist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.ui.countrylist.presenter.CountryListPresenter;
import de.meltato.simplecurrency.app.ui.countrylist.presenter.Presenter;

import javax.inject.Provider;

public final class ProvideCountryPresenterFactory implements Factory<Presenter> {
  private final CountryListModule module;

  private final Provider<CountryListPresenter> countryListPresenterProvider;

  public ProvideCountryPresenterFactory(CountryListModule module,
      Provider<CountryListPresenter> countryListPresenterProvider) {
    assert module != null;
    this.module = module;
    assert countryListPresenterProvider != null;
    this.countryListPresenterProvider = countryListPresenterProvider;
  }

  @Override
  public Presenter get() {
    return providePresenter();
  }

  public Presenter providePresenter() {
    // The inner provider call runs before the module method, so a failure there surfaces before
    // the module is reached.
    return Preconditions.checkNotNull(module.providePresenter(countryListPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Presenter> create(CountryListModule module,
      Provider<CountryListPresenter> countryListPresenterProvider) {
    return new ProvideCountryPresenterFactory(module, countryListPresenterProvider);
  }
}
