/*
 * Sets the presenter field of a DetailFragment from a Presenter provider, and throws a
 * NullPointerException for a null fragment instead of skipping it.
 */
package de.meltato.simplecurrency.app.ui.detail.view;

import dagger.MembersInjector;

import de.meltato.simplecurrency.app.ui.detail.presenter.Presenter;

import javax.inject.Provider;

public final class DetailFragmentMembersInjector implements MembersInjector<DetailFragment> {
	private final Provider<Presenter> presenterProvider;

	public DetailFragmentMembersInjector(Provider<Presenter> presenterProvider) {
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(DetailFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The provider is asked on each call, so injecting the same fragment twice replaces its
		// presenter with whatever the provider returns next.
		instance.presenter = presenterProvider.get();
	}

	public static MembersInjector<DetailFragment> create(Provider<Presenter> presenterProvider) {
		return new DetailFragmentMembersInjector(presenterProvider);
	}
}
