/*
 * Supplies the DetailView by calling DetailModule.provideDetailView on every get, throwing a
 * NullPointerException if the module returns null.
 */
package de.meltato.simplecurrency.app.ui.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.ui.detail.view.DetailView;

public final class DetailViewFactory implements Factory<DetailView> {

    private final DetailModule detailModule;

    public DetailViewFactory(DetailModule detailModule) {
        assert detailModule != null;
        this.detailModule = detailModule;
    }

    @Override
    public DetailView get() {
        return Preconditions.checkNotNull(detailModule.provideDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * DaggerDetailComponent wires this provider first, since it depends only on the module.
     */
    public static Factory<DetailView> create(DetailModule detailModule) {
        return new DetailViewFactory(detailModule);
    }
}
