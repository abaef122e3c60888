/*
 * Dagger members injector for UpgradeFragment. injectMembers rejects a null fragment, then assigns
 * one value from the presenter provider to its presenter field. A second call replaces the
 * presenter with the result of a fresh get().
 */
package de.meltato.simplecurrency.app.ui.upgrade.view;

import dagger.MembersInjector;
import de.meltato.simplecurrency.app.ui.upgrade.presenter.Presenter;
import javax.inject.Provider;

public final class UpgradeFragmentMembersInjector implements MembersInjector<UpgradeFragment> {
    private final Provider<Presenter> presenterProvider;

    public UpgradeFragmentMembersInjector(Provider<Presenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(UpgradeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<UpgradeFragment> create(Provider<Presenter> presenterProvider) {
        return new UpgradeFragmentMembersInjector(presenterProvider);
    }
}
