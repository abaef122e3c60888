/*
 * Assembles a GetCountryDataUseCase from a CountryDao and a LocaleProvider. Both are fetched from
 * providers at call time and handed to UseCasesModule.provideGetCountryUseCase. get() delegates to
 * that method, so both entry points share one path and one null check. create is a static shortcut
 * to the constructor, and the three final fields set at construction are the only state.
 */
package de.meltato.simplecurrency.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.util.LocaleProvider;
import de.meltato.simplecurrency.app.data.countries.GetCountryDataUseCase;
import de.meltato.simplecurrency.app.data.countries.dao.CountryDao;

import javax.inject.Provider;

/**
 * Supplies GetCountryDataUseCase from UseCasesModule. Nothing is cached here, so every get() makes
 * a new module call.
 */
public final class GetCountryDataUseCaseFactory implements Factory<GetCountryDataUseCase> {
  private final UseCasesModule module;

  /**
   * Read only inside provideGetCountryUseCase, never in the constructor.
   */
  private final Provider<CountryDao> countryDaoProvider;

  /**
   * Also read only at call time, after the dao.
   */
  private final Provider<LocaleProvider> localeProviderProvider;

  public GetCountryDataUseCaseFactory(UseCasesModule module,
      Provider<CountryDao> countryDaoProvider,
      Provider<LocaleProvider> localeProviderProvider) {  
    // Asserts run only with Java assertions enabled. Otherwise a null provider fails later, as a
    // NullPointerException in get().
    assert module != null;  
    this.module = module;
    assert countryDaoProvider != null;  
    this.countryDaoProvider = countryDaoProvider;
    assert localeProviderProvider != null;  
    this.localeProviderProvider = localeProviderProvider;
  }

  /**
   * Factory consumers land here and get the result of provideGetCountryUseCase unchanged.
   */
  @Override
  public GetCountryDataUseCase get() {  
    return provideGetCountryUseCase();
  }

  public GetCountryDataUseCase provideGetCountryUseCase() {  
    // The dao is resolved before the LocaleProvider. A null result from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideGetCountryUseCase(countryDaoProvider.get(), localeProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory on each call, typed as Factory.
   */
  public static Factory<GetCountryDataUseCase> create(UseCasesModule module,
      Provider<CountryDao> countryDaoProvider,
      Provider<LocaleProvider> localeProviderProvider) {
    return new GetCountryDataUseCaseFactory(module, countryDaoProvider, localeProviderProvider);
  }
}
