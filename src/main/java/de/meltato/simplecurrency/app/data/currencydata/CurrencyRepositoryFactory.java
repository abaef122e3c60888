package de.meltato.simplecurrency.app.data.currencydata;

import dagger.internal.Factory;

import de.meltato.simplecurrency.app.data.ServerApi;
import de.meltato.simplecurrency.app.data.currencydata.dao.CurrencyDataDao;

import javax.inject.Provider;

/**
 * Builds a new CurrencyDataRepository on every get(), taking the server api and the dao from their
 * providers at that moment. Nothing is cached here, so each call yields a separate repository.
 */
public final class CurrencyRepositoryFactory implements Factory {
    private final Provider<ServerApi> repositoryProvider;

    private final Provider<CurrencyDataDao> daoProvider;

    public CurrencyRepositoryFactory(Provider<ServerApi> repositoryProvider, Provider<CurrencyDataDao> daoProvider) {
        // Both providers must be non-null. These asserts only check that when assertions are
        // enabled.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert daoProvider != null;
        this.daoProvider = daoProvider;
    }

    @Override
    public Object get() {
        return provideRepository();
    }

    public static Factory<CurrencyDataRepository> create(Provider<ServerApi> repositoryProvider, Provider<CurrencyDataDao> daoProvider) {
        return new CurrencyRepositoryFactory(repositoryProvider, daoProvider);
    }

    public CurrencyDataRepository provideRepository() {
        return new CurrencyDataRepository(repositoryProvider.get(), daoProvider.get());
    }
}
