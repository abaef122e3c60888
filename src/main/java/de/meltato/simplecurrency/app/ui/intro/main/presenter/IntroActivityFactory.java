package de.meltato.simplecurrency.app.ui.intro.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.meltato.simplecurrency.app.network.billing.BillingHelper;
import de.meltato.simplecurrency.app.ui.intro.main.IntroTracking;
import de.meltato.simplecurrency.app.ui.intro.main.model.Interactor;
import de.meltato.simplecurrency.app.ui.intro.main.view.IntroView;

import javax.inject.Provider;

/**
 * {@link Factory} for {@link IntroPresenter}.
 */
public final class IntroActivityFactory implements Factory<IntroPresenter> {
    /**
     * Applied after construction, so IntroPresenter's constructor cannot rely on any member
     * this injector sets.
     */
    private final MembersInjector<IntroPresenter> membersInjector;

    private final Provider<IntroView> viewProvider;

    private final Provider<Interactor> viewModelProvider;

    private final Provider<BillingHelper> settingsProvider;

    private final Provider<IntroTracking> routerProvider;

    /**
     * As with the other factories, the null checks are asserts and only run with assertions
     * enabled.
     */
    public IntroActivityFactory(MembersInjector<IntroPresenter> membersInjector, Provider<IntroView> viewProvider, Provider<Interactor> viewModelProvider, Provider<BillingHelper> settingsProvider, Provider<IntroTracking> routerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert routerProvider != null;
        this.routerProvider = routerProvider;
    }

    @Override
    public IntroPresenter get() {
        // The constructor runs first and member injection second. The injected instance is what is
        // returned, so each call yields a new, fully injected presenter.
        return MembersInjectors.injectMembers(membersInjector, new IntroPresenter(viewProvider.get(), viewModelProvider.get(), settingsProvider.get(), routerProvider.get()));
    }

    public static Factory<IntroPresenter> create(MembersInjector<IntroPresenter> membersInjector, Provider<IntroView> viewProvider, Provider<Interactor> viewModelProvider, Provider<BillingHelper> settingsProvider, Provider<IntroTracking> routerProvider) {
        return new IntroActivityFactory(membersInjector, viewProvider, viewModelProvider, settingsProvider, routerProvider);
    }
}
