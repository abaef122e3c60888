package de.meltato.simplecurrency.app.ui.countrylist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.data.countries.GetCountryDataUseCase;
import de.meltato.simplecurrency.app.ui.countrylist.model.Interactor;

import javax.inject.Provider;

public final class ProvideCountryAdapterFactory implements Factory<Interactor> {
  private final CountryListModule module;

  private final Provider<GetCountryDataUseCase> countriesProvider;

  public ProvideCountryAdapterFactory(CountryListModule module,
      Provider<GetCountryDataUseCase> countriesProvider) {
    assert module != null;
    this.module = module;
    assert countriesProvider != null;
    this.countriesProvider = countriesProvider;
  }

  @Override
  public Interactor get() {
    return provideAdapter();
  }

  /**
   * Fetches a GetCountryDataUseCase and hands it to module.provideModel. A null result becomes a
   * NullPointerException with this message and never reaches the caller.
   */
  public Interactor provideAdapter() {
    return Preconditions.checkNotNull(module.provideModel(countriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interactor> create(CountryListModule module,
      Provider<GetCountryDataUseCase> countriesProvider) {
    return new ProvideCountryAdapterFactory(module, countriesProvider);
  }
}
