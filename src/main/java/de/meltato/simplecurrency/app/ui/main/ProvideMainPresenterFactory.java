/*
 * Binds the main screen's Presenter to SimpleCurrencyModule.providePresenter, which receives a
 * SimpleCurrencyPresenter from the provider. Unlike the intro factories, get() does the work
 * itself, with no separate provide method. create() is a static route to the constructor.
 */
package de.meltato.simplecurrency.app.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.ui.main.presenter.Presenter;
import de.meltato.simplecurrency.app.ui.main.presenter.SimpleCurrencyPresenter;

import javax.inject.Provider;

/**
 * {@link Factory} for {@link Presenter}.
 */
public final class ProvideMainPresenterFactory implements Factory<Presenter> {
    /**
     * The module is fixed at construction, and every get() goes through it.
     */
    private final SimpleCurrencyModule module;

    private final Provider<SimpleCurrencyPresenter> presenterProvider;

    /**
     * Without assertions enabled, null arguments are accepted here and fail only on the first
     * get().
     */
    public ProvideMainPresenterFactory(SimpleCurrencyModule module, Provider<SimpleCurrencyPresenter> presenterProvider) {
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public Presenter get() {
        // Every call requests a new SimpleCurrencyPresenter and passes it through
        // providePresenter. A null result throws NullPointerException.
        return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Presenter> create(SimpleCurrencyModule module, Provider<SimpleCurrencyPresenter> presenterProvider) {
        return new ProvideMainPresenterFactory(module, presenterProvider);
    }
}
