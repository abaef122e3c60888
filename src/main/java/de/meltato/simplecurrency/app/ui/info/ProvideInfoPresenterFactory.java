/*
 * Adapts InfoModule.providePresenter into a Factory. Each get pulls an InfoPresenter from its
 * provider, hands it to the module, and returns the module's result typed as Presenter. The static
 * create method only wraps the constructor.
 */
package de.meltato.simplecurrency.app.ui.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.ui.info.presenter.InfoPresenter;
import de.meltato.simplecurrency.app.ui.info.presenter.Presenter;

import javax.inject.Provider;

/**
 * Turns an InfoPresenter into the Presenter that the activity receives, through
 * InfoModule.providePresenter.
 */
public final class ProvideInfoPresenterFactory implements Factory<Presenter> {
	private final InfoModule module;
	private final Provider<InfoPresenter> infoPresenterProvider;

	public ProvideInfoPresenterFactory(InfoModule module, Provider<InfoPresenter> infoPresenterProvider) {
		assert module != null;
		this.module = module;
		assert infoPresenterProvider != null;
		this.infoPresenterProvider = infoPresenterProvider;
	}

	@Override
	public Presenter get() {
		// A null returned by the module becomes a NullPointerException here, so callers of get
		// never receive null.
		return Preconditions.checkNotNull(
				module.providePresenter(infoPresenterProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<Presenter> create(InfoModule module,
	                                                Provider<InfoPresenter> infoPresenterProvider) {
		return new ProvideInfoPresenterFactory(module, infoPresenterProvider);
	}
}
