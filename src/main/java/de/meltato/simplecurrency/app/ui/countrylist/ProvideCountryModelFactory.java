/*
 * Dagger factory for the country-list Interactor. It fetches a GetCountryDataUseCase from its
 * provider and lets CountryListModule build the model; get() and create() are the entry points.
 */
package de.meltato.simplecurrency.app.ui.countrylist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.data.countries.GetCountryDataUseCase;
import de.meltato.simplecurrency.app.ui.countrylist.model.Interactor;

import javax.inject.Provider;

/**
 * Nothing is cached: each get() asks the provider and the module again, so every injection
 * receives whatever the module returns for that call.
 */
public final class ProvideCountryModelFactory implements Factory<Interactor> {
  private final CountryListModule module;

  private final Provider<GetCountryDataUseCase> getCountryDataUseCaseProvider;

  public ProvideCountryModelFactory(CountryListModule module,
      Provider<GetCountryDataUseCase> getCountryDataUseCaseProvider) {
    // Checked only when assertions are enabled; otherwise a null module or provider fails inside
    // provideModel().
    assert module != null;
    this.module = module;
    assert getCountryDataUseCaseProvider != null;
    this.getCountryDataUseCaseProvider = getCountryDataUseCaseProvider;
  }

  @Override
  public Interactor get() {
    // Same path as provideModel(), including its null check.
    return provideModel();
  }

  /**
   * Fetches a GetCountryDataUseCase and hands it to module.provideModel. A null result becomes a
   * NullPointerException with this message and never reaches the caller.
   */
  public Interactor provideModel() {
    return Preconditions.checkNotNull(module.provideModel(getCountryDataUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that is equivalent to the constructor, with the same null checks.
   */
  public static Factory<Interactor> create(CountryListModule module,
      Provider<GetCountryDataUseCase> getCountryDataUseCaseProvider) {
    return new ProvideCountryModelFactory(module, getCountryDataUseCaseProvider);
  }
}
