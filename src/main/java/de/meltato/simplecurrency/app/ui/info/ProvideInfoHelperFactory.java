package de.meltato.simplecurrency.app.ui.info;

import dagger.internal.Factory;

import de.meltato.simplecurrency.app.tracking.Tracker;

import javax.inject.Provider;

/**
 * Constructs InfoTrackingImpl directly rather than through the module. A constructor never returns
 * null, so the result needs no null check.
 */
public final class ProvideInfoHelperFactory implements Factory<InfoTrackingImpl> {
	private final Provider<Tracker> preferencesProvider;

	public ProvideInfoHelperFactory(Provider<Tracker> preferencesProvider) {
		assert preferencesProvider != null;
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public InfoTrackingImpl get() {
		return new InfoTrackingImpl(preferencesProvider.get());
	}

	public static Factory<InfoTrackingImpl> create(Provider<Tracker> preferencesProvider) {
		return new ProvideInfoHelperFactory(preferencesProvider);
	}
}
