/*
 * Dagger members injector for CustomRateDialog. It writes appPreferences straight into the
 * dialog's field, so that field must be visible to this class, and create() builds the injector
 * from the provider.
 */
package de.meltato.simplecurrency.app.ui.detail.view;

import dagger.MembersInjector;

import de.meltato.simplecurrency.app.util.pref.AppPreferences;

import javax.inject.Provider;

/**
 * Fills the appPreferences field of a CustomRateDialog, asking the provider again for every
 * instance injected.
 */
public final class CustomRateDialogMembersInjector implements MembersInjector<CustomRateDialog> {
	private final Provider<AppPreferences> appPreferencesProvider;

	public CustomRateDialogMembersInjector(Provider<AppPreferences> appPreferencesProvider) {
		assert appPreferencesProvider != null;
		this.appPreferencesProvider = appPreferencesProvider;
	}

	@Override
	public void injectMembers(CustomRateDialog instance) {
		// A null target is rejected before the provider is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Runs on an existing dialog, so appPreferences stays unset until this call, including
		// during the dialog's constructor.
		instance.appPreferences = appPreferencesProvider.get();
	}

	public static MembersInjector<CustomRateDialog> create(Provider<AppPreferences> appPreferencesProvider) {
		return new CustomRateDialogMembersInjector(appPreferencesProvider);
	}
}
