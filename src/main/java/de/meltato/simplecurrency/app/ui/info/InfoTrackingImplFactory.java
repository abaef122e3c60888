/*
 * Each get() builds a new InfoTrackingImpl around whatever Tracker the provider returns at that
 * moment; create() is the static constructor.
 */
package de.meltato.simplecurrency.app.ui.info;

import dagger.internal.Factory;

import de.meltato.simplecurrency.app.tracking.Tracker;

import javax.inject.Provider;

/**
 * Constructs InfoTrackingImpl directly rather than through the module. A constructor never returns
 * null, so the result needs no null check.
 */
public final class InfoTrackingImplFactory implements Factory<InfoTrackingImpl> {
	private final Provider<Tracker> trackerProvider;

	public InfoTrackingImplFactory(Provider<Tracker> trackerProvider) {
		assert trackerProvider != null;
		this.trackerProvider = trackerProvider;
	}

	@Override
	public InfoTrackingImpl get() {
		// The tracker is requested first, so a throwing provider means no instance is made.
		return new InfoTrackingImpl(trackerProvider.get());
	}

	public static Factory<InfoTrackingImpl> create(Provider<Tracker> trackerProvider) {
		return new InfoTrackingImplFactory(trackerProvider);
	}
}
