/*
 * Builds the AppDatabase from the SimpleCurrencyApp: each get fetches the application from its
 * provider and passes it to DatabaseModule.provideDatabase. Each DAO factory in this package takes
 * a Provider<AppDatabase>, which this type implements as a Factory. A DAO request can therefore
 * run in the order app, then database, then DAO.
 */
package de.meltato.simplecurrency.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.SimpleCurrencyApp;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<SimpleCurrencyApp> applicationProvider;

  public DatabaseFactory(DatabaseModule module, Provider<SimpleCurrencyApp> applicationProvider) {  
    assert module != null;  
    this.module = module;
    assert applicationProvider != null;  
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {  
    return provideDatabase();
  }

  /**
   * No caching here: repeated get calls ask the module each time.
   */
  public AppDatabase provideDatabase() {  
    return Preconditions.checkNotNull(module.provideDatabase(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDatabase> create(DatabaseModule module,
      Provider<SimpleCurrencyApp> applicationProvider) {
    return new DatabaseFactory(module, applicationProvider);
  }
}
