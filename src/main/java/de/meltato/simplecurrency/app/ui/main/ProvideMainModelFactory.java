/*
 * Binds the main screen's Interactor to SimpleCurrencyModule.provideModel, which receives a
 * MainInteractorImpl from the provider. The constructor stores both, get() combines them with a
 * null check on the module's result, and create() returns a new factory typed as Factory.
 */
package de.meltato.simplecurrency.app.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.ui.main.interactor.Interactor;
import de.meltato.simplecurrency.app.ui.main.interactor.MainInteractorImpl;

import javax.inject.Provider;

/**
 * {@link Factory} for {@link Interactor}.
 */
public final class ProvideMainModelFactory implements Factory<Interactor> {
    /**
     * The module is fixed at construction, and every get() goes through it.
     */
    private final SimpleCurrencyModule module;

    private final Provider<MainInteractorImpl> interactorProvider;

    /**
     * The asserts apply only with assertions enabled; otherwise a null module surfaces as a
     * NullPointerException in get().
     */
    public ProvideMainModelFactory(SimpleCurrencyModule module, Provider<MainInteractorImpl> interactorProvider) {
        assert module != null;
        this.module = module;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Interactor get() {
        // Every call requests a new MainInteractorImpl and passes it through provideModel. A null
        // result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideModel(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Interactor> create(SimpleCurrencyModule module, Provider<MainInteractorImpl> interactorProvider) {
        return new ProvideMainModelFactory(module, interactorProvider);
    }
}
