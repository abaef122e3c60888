package de.meltato.simplecurrency.app.ui.countrylist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.ui.countrylist.presenter.CountryListInteractor;
import de.meltato.simplecurrency.app.ui.countrylist.presenter.CountryListPresenter;

import javax.inject.Provider;

/**
 * Nothing is cached: every get() fetches an interactor and calls module.providePresenter again.
 */
public final class ProvideCountryPresenterFactory implements Factory<CountryListPresenter> {
  private final CountryListModule module;

  private final Provider<CountryListInteractor> interactorProvider;

  public ProvideCountryPresenterFactory(CountryListModule module,
      Provider<CountryListInteractor> interactorProvider) {
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CountryListPresenter get() {
    return providePresenter();
  }

  public CountryListPresenter providePresenter() {
    // A null presenter from the module is turned into a NullPointerException here, so consumers
    // never receive null.
    return Preconditions.checkNotNull(module.providePresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryListPresenter> create(CountryListModule module,
      Provider<CountryListInteractor> interactorProvider) {
    return new ProvideCountryPresenterFactory(module, interactorProvider);
  }
}
