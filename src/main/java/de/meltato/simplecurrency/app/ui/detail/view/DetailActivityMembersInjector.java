package de.meltato.simplecurrency.app.ui.detail.view;

import dagger.MembersInjector;

import de.meltato.simplecurrency.app.util.pref.AppPreferences;

import javax.inject.Provider;

/**
 * Fills the appPreferences field of a CustomRateDialog, asking the provider again for every
 * instance injected.
 */
public final class DetailActivityMembersInjector implements MembersInjector<CustomRateDialog> {
	private final Provider<AppPreferences> viewHostProvider;

	public DetailActivityMembersInjector(Provider<AppPreferences> viewHostProvider) {
		assert viewHostProvider != null;
		this.viewHostProvider = viewHostProvider;
	}

	@Override
	public void injectMembers(CustomRateDialog instance) {
		// A null target is rejected before the provider is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.appPreferences = viewHostProvider.get();
	}

	public static MembersInjector<CustomRateDialog> create(Provider<AppPreferences> viewHostProvider) {
		return new DetailActivityMembersInjector(viewHostProvider);
	}
}
