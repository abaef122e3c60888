/*
 * Sets the presenter field of an existing OnboardingActivity from a Presenter provider.
 */
package de.meltato.simplecurrency.app.ui.intro.main.view;

import dagger.MembersInjector;

import de.meltato.simplecurrency.app.ui.intro.main.presenter.Presenter;

import javax.inject.Provider;

public final class OnboardingActivityMembersInjector implements MembersInjector<OnboardingActivity> {
    private final Provider<Presenter> presenterProvider;

    public OnboardingActivityMembersInjector(Provider<Presenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OnboardingActivity> create(Provider<Presenter> presenterProvider) {
        return new OnboardingActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OnboardingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection makes a fresh get() call, so injecting the same activity twice overwrites
        // its presenter with whatever the provider returns next.
        instance.presenter = presenterProvider.get();
    }
}
