/*
 * Assembles a GetExchangeHistoryUseCase from a ServerApi and an ExchangeHistoryDao, fetched from
 * their providers only when an instance is requested. get() forwards to provideExchangeUseCase,
 * which passes both to UseCasesModule and null-checks the result. create is a static alternative
 * to the constructor, and the three final fields are all the state.
 */
package de.meltato.simplecurrency.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.data.ServerApi;
import de.meltato.simplecurrency.app.data.exchangehistory.GetExchangeHistoryUseCase;
import de.meltato.simplecurrency.app.data.exchangehistory.dao.ExchangeHistoryDao;

import javax.inject.Provider;

/**
 * Supplies GetExchangeHistoryUseCase through the module's provideExchangeUseCase. Its inputs are
 * the ServerApi and ExchangeHistoryDao taken from the two providers.
 */
public final class GetExchangeHistoryUseCaseFactory implements Factory<GetExchangeHistoryUseCase> {
  /**
   * The module owns construction; this factory only gathers arguments and checks the result.
   */
  private final UseCasesModule module;

  private final Provider<ServerApi> serverApiProvider;

  private final Provider<ExchangeHistoryDao> exchangeHistoryDaoProvider;

  /**
   * The asserts act only when assertions are enabled. Without them, null providers pass through
   * and fail later in get().
   */
  public GetExchangeHistoryUseCaseFactory(UseCasesModule module,
      Provider<ServerApi> serverApiProvider, Provider<ExchangeHistoryDao> exchangeHistoryDaoProvider) {
    assert module != null;
    this.module = module;
    assert serverApiProvider != null;
    this.serverApiProvider = serverApiProvider;
    assert exchangeHistoryDaoProvider != null;
    this.exchangeHistoryDaoProvider = exchangeHistoryDaoProvider;
  }

  /**
   * Returns the result of provideExchangeUseCase unchanged.
   */
  @Override
  public GetExchangeHistoryUseCase get() {
    return provideExchangeUseCase();
  }

  /**
   * Returns a new factory on each call, typed as Factory.
   */
  public static Factory<GetExchangeHistoryUseCase> create(UseCasesModule module,
      Provider<ServerApi> serverApiProvider,
      Provider<ExchangeHistoryDao> exchangeHistoryDaoProvider) {
    return new GetExchangeHistoryUseCaseFactory(module, serverApiProvider, exchangeHistoryDaoProvider);
  }

  /**
   * ServerApi is read first, then the DAO. Nothing is cached here, so each call re-reads both and
   * calls the module again.
   */
  public GetExchangeHistoryUseCase provideExchangeUseCase() {
    // A null from the module throws NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(module.provideExchangeUseCase(serverApiProvider.get(), exchangeHistoryDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
