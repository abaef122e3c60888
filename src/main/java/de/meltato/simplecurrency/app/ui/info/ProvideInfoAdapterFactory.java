package de.meltato.simplecurrency.app.ui.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository;
import de.meltato.simplecurrency.app.ui.info.model.Interactor;

import javax.inject.Provider;

/**
 * Calls InfoModule.provideModel with a repository fetched fresh on each get().
 */
public final class ProvideInfoAdapterFactory implements Factory<Interactor> {
	private final InfoModule module;
	private final Provider<CurrencyDataRepository> dataStoreProvider;

	public ProvideInfoAdapterFactory(InfoModule module, Provider<CurrencyDataRepository> dataStoreProvider) {
		assert module != null;
		this.module = module;
		assert dataStoreProvider != null;
		this.dataStoreProvider = dataStoreProvider;
	}

	@Override
	public Interactor get() {
		// A null Interactor from the module becomes a NullPointerException here instead of
		// reaching the presenter.
		return Preconditions.checkNotNull(
				module.provideModel(dataStoreProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<Interactor> create(InfoModule module, Provider<CurrencyDataRepository> dataStoreProvider) {
		return new ProvideInfoAdapterFactory(module, dataStoreProvider);
	}
}
