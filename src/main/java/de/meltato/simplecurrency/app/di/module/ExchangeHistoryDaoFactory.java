/*
 * Supplies the ExchangeHistoryDao by resolving an AppDatabase from databaseProvider and passing it
 * to DatabaseModule.provideExchangeHistoryDao on every get.
 */
package de.meltato.simplecurrency.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.data.exchangehistory.dao.ExchangeHistoryDao;

import javax.inject.Provider;

public final class ExchangeHistoryDaoFactory implements Factory<ExchangeHistoryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * Both arguments are required; the asserts fire only when assertions are enabled, and the static
   * create method builds the same object.
   */
  public ExchangeHistoryDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {  
    assert module != null;  
    this.module = module;
    assert databaseProvider != null;  
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ExchangeHistoryDao get() {  
    return provideExchangeHistoryDao();
  }

  /**
   * If the module returns null, checkNotNull throws NullPointerException instead of handing null
   * to the caller.
   */
  public ExchangeHistoryDao provideExchangeHistoryDao() {  
    return Preconditions.checkNotNull(module.provideExchangeHistoryDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExchangeHistoryDao> create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new ExchangeHistoryDaoFactory(module, databaseProvider);
  }
}
