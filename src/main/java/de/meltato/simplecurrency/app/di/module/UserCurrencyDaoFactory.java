/*
 * Provides the UserCurrencyDataDao: get resolves an AppDatabase through databaseProvider, then
 * DatabaseModule.provideUserCurrencyDao turns it into the DAO.
 */
package de.meltato.simplecurrency.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.data.usercurrency.dao.UserCurrencyDataDao;

import javax.inject.Provider;

public final class UserCurrencyDaoFactory implements Factory<UserCurrencyDataDao> {
  private final DatabaseModule module;

  /**
   * Resolved lazily inside provideUserCurrencyDao, so the database is not built until the first
   * get.
   */
  private final Provider<AppDatabase> databaseProvider;

  public UserCurrencyDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {  
    assert module != null;  
    this.module = module;
    assert databaseProvider != null;  
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserCurrencyDataDao get() {  
    return provideUserCurrencyDao();
  }

  public UserCurrencyDataDao provideUserCurrencyDao() {  
    return Preconditions.checkNotNull(module.provideUserCurrencyDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point matching the constructor; it adds no checks beyond the constructor's
   * asserts.
   */
  public static Factory<UserCurrencyDataDao> create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new UserCurrencyDaoFactory(module, databaseProvider);
  }
}
