/*
 * Hands out the SimpleCurrencyApp instance from AppModule.provideApplication; DatabaseFactory
 * takes it through a provider to build the AppDatabase.
 */
package de.meltato.simplecurrency.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.SimpleCurrencyApp;

public final class ApplicationFactory implements Factory<SimpleCurrencyApp> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {  
    assert module != null;  
    this.module = module;
  }

  @Override
  public SimpleCurrencyApp get() {  
    return provideApplication();
  }

  /**
   * Calls the module again on each get, with no caching here; a null application fails at once
   * with a NullPointerException carrying the given message.
   */
  public SimpleCurrencyApp provideApplication() {  
    return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleCurrencyApp> create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
