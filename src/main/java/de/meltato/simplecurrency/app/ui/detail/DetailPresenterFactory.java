/*
 * Each get takes a DetailPresenter from the provider and passes it through
 * DetailModule.provideDetailPresenter; if the module returns null, checkNotNull throws a
 * NullPointerException with the given message.
 */
package de.meltato.simplecurrency.app.ui.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.ui.detail.presenter.DetailPresenter;
import de.meltato.simplecurrency.app.ui.detail.presenter.Presenter;

import javax.inject.Provider;

/**
 * Exposes the concrete DetailPresenter as Presenter through the module, so injection
 * sites receive the contract type.
 */
public final class DetailPresenterFactory implements Factory<Presenter> {
    private final DetailModule detailModule;

    private final Provider<DetailPresenter> detailPresenterProvider;

    /**
     * The asserts fire only when the JVM runs with assertions enabled; otherwise a null argument
     * is stored and fails with a NullPointerException on the first get.
     */
    public DetailPresenterFactory(DetailModule detailModule,
                                  Provider<DetailPresenter> detailPresenterProvider) {
        assert detailModule != null;
        this.detailModule = detailModule;
        assert detailPresenterProvider != null;
        this.detailPresenterProvider = detailPresenterProvider;
    }

    @Override
    public Presenter get() {
        return Preconditions.checkNotNull(detailModule.provideDetailPresenter(detailPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Presenter> create(DetailModule detailModule,
                                                          Provider<DetailPresenter> detailPresenterProvider) {
        return new DetailPresenterFactory(detailModule, detailPresenterProvider);
    }
}
