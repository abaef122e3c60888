/*
 * Supplies DetailModel objects built around a Tracker: every get constructs a new DetailModel and
 * asks the tracker provider again.
 */
package de.meltato.simplecurrency.app.ui.detail;

import dagger.internal.Factory;

import de.meltato.simplecurrency.app.tracking.Tracker;

import javax.inject.Provider;

public final class DetailModelFactory implements Factory<DetailModel> {

    private final Provider<Tracker> trackerProvider;

    public DetailModelFactory(Provider<Tracker> trackerProvider) {
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public DetailModel get() {
        return new DetailModel(trackerProvider.get());
    }

    /**
     * DaggerDetailComponent passes its shared Tracker adapter here.
     */
    public static Factory<DetailModel> create(Provider<Tracker> trackerProvider) {
        return new DetailModelFactory(trackerProvider);
    }
}
