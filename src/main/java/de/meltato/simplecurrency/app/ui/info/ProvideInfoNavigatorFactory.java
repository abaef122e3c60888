package de.meltato.simplecurrency.app.ui.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces an InfoTracking through InfoModule.provideTracking, passing in an InfoTrackingImpl.
 */
public final class ProvideInfoNavigatorFactory implements Factory<InfoTracking> {
	private final InfoModule module;
	private final Provider<InfoTrackingImpl> helperProvider;

	public ProvideInfoNavigatorFactory(InfoModule module, Provider<InfoTrackingImpl> helperProvider) {
		assert module != null;
		this.module = module;
		assert helperProvider != null;
		this.helperProvider = helperProvider;
	}

	@Override
	public InfoTracking get() {
		// A new InfoTrackingImpl is requested per call, and a null navigator fails immediately.
		return Preconditions.checkNotNull(module.provideTracking(helperProvider.get()),
		                                  "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<InfoTracking> create(InfoModule module, Provider<InfoTrackingImpl> helperProvider) {
		return new ProvideInfoNavigatorFactory(module, helperProvider);
	}
}
