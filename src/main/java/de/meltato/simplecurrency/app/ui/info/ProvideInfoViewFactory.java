/*
 * Supplies an InfoView by calling InfoModule.provideView on each get, and turns a null result into
 * a NullPointerException so a null view is never handed out.
 */
package de.meltato.simplecurrency.app.ui.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.ui.info.view.InfoView;

public final class ProvideInfoViewFactory implements Factory<InfoView> {
	private final InfoModule module;

	public ProvideInfoViewFactory(InfoModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public InfoView get() {
		return Preconditions.checkNotNull(module.provideView(),
		                              "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<InfoView> create(InfoModule module) {
		return new ProvideInfoViewFactory(module);
	}
}
