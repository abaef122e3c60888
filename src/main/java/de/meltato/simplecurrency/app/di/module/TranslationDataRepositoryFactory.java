/*
 * Assembles a TranslationDataRepository from four inputs: a ServerApi, a CurrencyDataDao, a
 * CountryDao and DataPreferences. Each is fetched from its provider only when an instance is
 * requested. get() delegates to provideGetTranslationUseCase, which passes all four to
 * UseCasesModule and null-checks the result. create is a static path to the constructor with the
 * same parameter order, and the five final fields set at construction are the only state, so the
 * factory holds no repository.
 */
package de.meltato.simplecurrency.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.util.pref.DataPreferences;
import de.meltato.simplecurrency.app.data.ServerApi;
import de.meltato.simplecurrency.app.data.countries.dao.CountryDao;
import de.meltato.simplecurrency.app.data.currencydata.dao.CurrencyDataDao;
import de.meltato.simplecurrency.app.data.translations.TranslationDataRepository;

import javax.inject.Provider;

/**
 * Supplies TranslationDataRepository from UseCasesModule. No instance is kept, so each get() asks
 * all four providers again and calls the module anew.
 */
public final class TranslationDataRepositoryFactory implements Factory<TranslationDataRepository> {
  /**
   * Owns the construction; the module method's name differs from the returned type, so look for
   * provideGetTranslationUseCase when tracing it.
   */
  private final UseCasesModule module;

  /**
   * Read only at call time, never in the constructor.
   */
  private final Provider<ServerApi> serverApiProvider;

  private final Provider<CurrencyDataDao> currencyDaoProvider;

  private final Provider<CountryDao> countryDaoProvider;

  private final Provider<DataPreferences> dataPreferencesProvider;

  public TranslationDataRepositoryFactory(UseCasesModule module,
      Provider<ServerApi> serverApiProvider,
      Provider<CurrencyDataDao> currencyDaoProvider,
      Provider<CountryDao> countryDaoProvider,
      Provider<DataPreferences> dataPreferencesProvider) {  
    // These checks run only when Java assertions are enabled. Otherwise a null provider goes
    // unnoticed until the first get().
    assert module != null;  
    this.module = module;
    assert serverApiProvider != null;  
    this.serverApiProvider = serverApiProvider;
    assert currencyDaoProvider != null;  
    this.currencyDaoProvider = currencyDaoProvider;
    assert countryDaoProvider != null;  
    this.countryDaoProvider = countryDaoProvider;
    assert dataPreferencesProvider != null;  
    this.dataPreferencesProvider = dataPreferencesProvider;
  }

  /**
   * Callers using Factory get the result of provideGetTranslationUseCase unchanged.
   */
  @Override
  public TranslationDataRepository get() {  
    return provideGetTranslationUseCase();
  }

  public TranslationDataRepository provideGetTranslationUseCase() {  
    // Arguments resolve left to right: ServerApi, currency dao, country dao, then DataPreferences.
    // A null return from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNull(module.provideGetTranslationUseCase(serverApiProvider.get(), currencyDaoProvider.get(), countryDaoProvider.get(), dataPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call, typed as Factory.
   */
  public static Factory<TranslationDataRepository> create(UseCasesModule module,
      Provider<ServerApi> serverApiProvider,
      Provider<CurrencyDataDao> currencyDaoProvider,
      Provider<CountryDao> countryDaoProvider,
      Provider<DataPreferences> dataPreferencesProvider) {
    return new TranslationDataRepositoryFactory(module, serverApiProvider, currencyDaoProvider, countryDaoProvider, dataPreferencesProvider);
  }
}
