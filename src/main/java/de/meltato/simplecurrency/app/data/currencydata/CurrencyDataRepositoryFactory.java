/*
 * Lets the dependency graph build a CurrencyDataRepository from a ServerApi and a CurrencyDataDao,
 * through get(), the static create() or provideRepository() directly.
 */
package de.meltato.simplecurrency.app.data.currencydata;

import dagger.internal.Factory;

import de.meltato.simplecurrency.app.data.ServerApi;
import de.meltato.simplecurrency.app.data.currencydata.dao.CurrencyDataDao;

import javax.inject.Provider;

/**
 * Builds a new CurrencyDataRepository on every get(), taking the server api and the dao from their
 * providers at that moment. Nothing is cached here, so each call yields a separate repository.
 */
public final class CurrencyDataRepositoryFactory implements Factory<CurrencyDataRepository> {
    /**
     * The server api is asked for on every get(). Whether that yields one shared instance is up to
     * the provider.
     */
    private final Provider<ServerApi> serverApiProvider;

    private final Provider<CurrencyDataDao> daoProvider;

    public CurrencyDataRepositoryFactory(Provider<ServerApi> serverApiProvider, Provider<CurrencyDataDao> daoProvider) {
        // Both providers must be non-null. These asserts only check that when assertions are
        // enabled.
        assert serverApiProvider != null;
        this.serverApiProvider = serverApiProvider;
        assert daoProvider != null;
        this.daoProvider = daoProvider;
    }

    @Override
    public CurrencyDataRepository get() {
        return provideRepository();
    }

    /**
     * Same as calling the constructor, but the result is typed as the Factory interface.
     */
    public static Factory<CurrencyDataRepository> create(Provider<ServerApi> serverApiProvider, Provider<CurrencyDataDao> daoProvider) {
        return new CurrencyDataRepositoryFactory(serverApiProvider, daoProvider);
    }

    public CurrencyDataRepository provideRepository() {
        // The server api is fetched before the dao, since Java evaluates arguments left to right.
        // If the first provider throws, the dao is never requested.
        return new CurrencyDataRepository(serverApiProvider.get(), daoProvider.get());
    }
}
