/*
 * Fills the presenter field of a CountryListFragment from a Presenter provider: create wraps the
 * constructor, and each injectMembers call takes one Presenter from the provider and stores it on
 * the given fragment.
 */
package de.meltato.simplecurrency.app.ui.countrylist.view;

import dagger.MembersInjector;

import de.meltato.simplecurrency.app.ui.countrylist.presenter.Presenter;

import javax.inject.Provider;

public final class CountryListFragmentMembersInjector implements MembersInjector<CountryListFragment> {
    private final Provider<Presenter> presenterProvider;

    public CountryListFragmentMembersInjector(Provider<Presenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CountryListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get runs on every injection, so injecting the same fragment twice overwrites its
        // presenter with whatever the provider returns next.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<CountryListFragment> create(Provider<Presenter> presenterProvider) {
        return new CountryListFragmentMembersInjector(presenterProvider);
    }
}
