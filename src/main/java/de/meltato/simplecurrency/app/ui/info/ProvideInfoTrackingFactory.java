/*
 * Dagger factory for InfoTracking: get() returns what InfoModule.provideTracking makes of an
 * implementation, so the info screen receives tracking typed only by the interface.
 */
package de.meltato.simplecurrency.app.ui.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces an InfoTracking through InfoModule.provideTracking, passing in an InfoTrackingImpl.
 */
public final class ProvideInfoTrackingFactory implements Factory<InfoTracking> {
	private final InfoModule module;
	/**
	 * Asked once per get(); whether implementations are shared depends on this provider.
	 */
	private final Provider<InfoTrackingImpl> infoTrackingImplProvider;

	public ProvideInfoTrackingFactory(InfoModule module, Provider<InfoTrackingImpl> infoTrackingImplProvider) {
		assert module != null;
		this.module = module;
		assert infoTrackingImplProvider != null;
		this.infoTrackingImplProvider = infoTrackingImplProvider;
	}

	@Override
	public InfoTracking get() {
		// A new InfoTrackingImpl is requested per call, and a null tracking fails immediately.
		return Preconditions.checkNotNull(module.provideTracking(infoTrackingImplProvider.get()),
		                                  "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static entry that builds the factory from the module and the provider.
	 */
	public static Factory<InfoTracking> create(InfoModule module, Provider<InfoTrackingImpl> infoTrackingImplProvider) {
		return new ProvideInfoTrackingFactory(module, infoTrackingImplProvider);
	}
}
