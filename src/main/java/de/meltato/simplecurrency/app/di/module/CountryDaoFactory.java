/*
 * Builds the CountryDao by first getting an AppDatabase from its provider, then passing it to
 * DatabaseModule.provideCountryDao. The database provider is resolved on each get, so the DAO is
 * built from whatever database that provider returns at that moment.
 */
package de.meltato.simplecurrency.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.data.countries.dao.CountryDao;

import javax.inject.Provider;

public final class CountryDaoFactory implements Factory<CountryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public CountryDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {  
    assert module != null;  
    this.module = module;
    assert databaseProvider != null;  
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CountryDao get() {  
    return provideCountryDao();
  }

  /**
   * If the database provider throws, the module is never called; a null DAO becomes a
   * NullPointerException.
   */
  public CountryDao provideCountryDao() {  
    return Preconditions.checkNotNull(module.provideCountryDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryDao> create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new CountryDaoFactory(module, databaseProvider);
  }
}
