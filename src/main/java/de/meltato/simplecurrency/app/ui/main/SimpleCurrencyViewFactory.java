/*
 * Exposes the module's provideView() as a Dagger Factory. It calls provideView() anew on each
 * get() and turns a null view into a NullPointerException with the given message.
 */
package de.meltato.simplecurrency.app.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.ui.main.view.SimpleCurrencyView;

/**
 * {@link Factory} for {@link SimpleCurrencyView}.
 */
public final class SimpleCurrencyViewFactory implements Factory<SimpleCurrencyView> {
    private final SimpleCurrencyModule module;

    public SimpleCurrencyViewFactory(SimpleCurrencyModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SimpleCurrencyView get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Does the same as the constructor, keeping the given module reference.
     */
    public static Factory<SimpleCurrencyView> create(SimpleCurrencyModule module) {
        return new SimpleCurrencyViewFactory(module);
    }
}
