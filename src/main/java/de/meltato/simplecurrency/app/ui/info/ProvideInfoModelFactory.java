/*
 * Dagger factory for the info screen's Interactor. Nothing is cached, so each call yields whatever
 * the module returns for the repository the provider gives at that moment.
 */
package de.meltato.simplecurrency.app.ui.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository;
import de.meltato.simplecurrency.app.ui.info.model.Interactor;

import javax.inject.Provider;

/**
 * Calls InfoModule.provideModel with a repository fetched fresh on each get().
 */
public final class ProvideInfoModelFactory implements Factory<Interactor> {
	/**
	 * Only provideModel of this module is used.
	 */
	private final InfoModule module;
	private final Provider<CurrencyDataRepository> currencyDataRepositoryProvider;

	public ProvideInfoModelFactory(InfoModule module, Provider<CurrencyDataRepository> currencyDataRepositoryProvider) {
		assert module != null;
		this.module = module;
		// Asked once per get(); whether interactors share a repository depends on this provider.
		assert currencyDataRepositoryProvider != null;
		this.currencyDataRepositoryProvider = currencyDataRepositoryProvider;
	}

	@Override
	public Interactor get() {
		// A null Interactor from the module becomes a NullPointerException here instead of
		// reaching the presenter.
		return Preconditions.checkNotNull(
				module.provideModel(currencyDataRepositoryProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static entry that builds the factory from the same two arguments as the constructor.
	 */
	public static Factory<Interactor> create(InfoModule module, Provider<CurrencyDataRepository> currencyDataRepositoryProvider) {
		return new ProvideInfoModelFactory(module, currencyDataRepositoryProvider);
	}
}
