/*
 * Backs the DetailInteractor binding. The module method returns its argument, so get() hands back
 * the DetailModel itself under the interface type, and no instance is kept between calls.
 */
package de.meltato.simplecurrency.app.ui.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a DetailInteractor from the module, fed with a DetailModel taken from modelProvider.
 */
public final class ProvideDetailInteractorFactory implements Factory<DetailInteractor> {
    /**
     * Only provideDetailInteractor is called here; the module's view and currency play no part.
     */
    private final DetailModule detailModule;
    /**
     * Whether successive calls share one model depends on this provider.
     */
    private final Provider<DetailModel> modelProvider;

    public ProvideDetailInteractorFactory(DetailModule detailModule,
                                Provider<DetailModel> modelProvider) {
        assert detailModule != null;
        this.detailModule = detailModule;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public DetailInteractor get() {
        // Requests one DetailModel per call. A null interactor from the module raises a
        // NullPointerException.
        return Preconditions.checkNotNull(detailModule.provideDetailInteractor(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static form of the constructor, taking the same two arguments.
     */
    public static Factory<DetailInteractor> create(DetailModule detailModule,
                                                   Provider<DetailModel> modelProvider) {
        return new ProvideDetailInteractorFactory(detailModule, modelProvider);
    }
}
