/*
 * Produces the CurrencyDataDao: each get pulls an AppDatabase from databaseProvider and hands it
 * to DatabaseModule.provideCurrencyDataDao, keeping no result between calls.
 */
package de.meltato.simplecurrency.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.data.currencydata.dao.CurrencyDataDao;

import javax.inject.Provider;

public final class CurrencyDataDaoFactory implements Factory<CurrencyDataDao> {
  private final DatabaseModule module;

  /**
   * Queried on every get rather than in the constructor, so constructing this factory does not
   * build a database.
   */
  private final Provider<AppDatabase> databaseProvider;

  public CurrencyDataDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {  
    assert module != null;  
    this.module = module;
    assert databaseProvider != null;  
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CurrencyDataDao get() {  
    return provideCurrencyDataDao();
  }

  /**
   * Order is database first, module second; a null DAO throws NullPointerException.
   */
  public CurrencyDataDao provideCurrencyDataDao() {  
    return Preconditions.checkNotNull(module.provideCurrencyDataDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrencyDataDao> create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new CurrencyDataDaoFactory(module, databaseProvider);
  }
}
