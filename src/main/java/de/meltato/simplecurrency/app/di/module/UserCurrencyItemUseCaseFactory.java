/*
 * Dagger factory that turns a UseCasesModule and a provider of UserCurrencyDataDao into
 * UserCurrencyItemUseCase instances. get() and provideUserCurrencyUseCase() take the same path,
 * and create() is the static way to build the factory.
 */
package de.meltato.simplecurrency.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.data.usercurrency.UserCurrencyItemUseCase;
import de.meltato.simplecurrency.app.data.usercurrency.dao.UserCurrencyDataDao;

import javax.inject.Provider;

/**
 * Supplies UserCurrencyItemUseCase from UseCasesModule. Each get() fetches the dao again and calls
 * the module anew, keeping nothing.
 */
public final class UserCurrencyItemUseCaseFactory implements Factory<UserCurrencyItemUseCase> {
  /**
   * The module instance whose provideUserCurrencyUseCase does the actual construction; this class
   * only wires its argument.
   */
  private final UseCasesModule module;

  private final Provider<UserCurrencyDataDao> userCurrencyDaoProvider;

  public UserCurrencyItemUseCaseFactory(UseCasesModule module,
      Provider<UserCurrencyDataDao> userCurrencyDaoProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null module or
    // provider passes here and only fails later, inside provideUserCurrencyUseCase.
    assert module != null;  
    this.module = module;
    assert userCurrencyDaoProvider != null;  
    this.userCurrencyDaoProvider = userCurrencyDaoProvider;
  }

  @Override
  public UserCurrencyItemUseCase get() {  
    return provideUserCurrencyUseCase();
  }

  public UserCurrencyItemUseCase provideUserCurrencyUseCase() {  
    // A null result from the module is rejected with NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideUserCurrencyUseCase(userCurrencyDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserCurrencyItemUseCase> create(UseCasesModule module,
      Provider<UserCurrencyDataDao> userCurrencyDaoProvider) {
    return new UserCurrencyItemUseCaseFactory(module, userCurrencyDaoProvider);
  }
}
