/*
 * Builds IntroPresenter instances for Dagger. Each get() pulls one view, interactor, billing
 * helper and tracking object from the four providers, passes them to the constructor, then runs
 * the members injector on the new presenter and returns it. The providers and the injector are
 * fixed at construction and shared by every get() call. Nothing is cached here, so each call
 * yields a separate presenter.
 */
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
public final class IntroPresenterFactory implements Factory<IntroPresenter> {
    /**
     * Applied after construction, so IntroPresenter's constructor cannot rely on any member
     * this injector sets.
     */
    private final MembersInjector<IntroPresenter> membersInjector;

    private final Provider<IntroView> viewProvider;

    private final Provider<Interactor> interactorProvider;

    private final Provider<BillingHelper> billingHelperProvider;

    private final Provider<IntroTracking> introTrackingProvider;

    /**
     * The asserts run only when the JVM has assertions enabled; otherwise a null argument is
     * stored as is.
     */
    public IntroPresenterFactory(MembersInjector<IntroPresenter> membersInjector, Provider<IntroView> viewProvider, Provider<Interactor> interactorProvider, Provider<BillingHelper> billingHelperProvider, Provider<IntroTracking> introTrackingProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
        assert billingHelperProvider != null;
        this.billingHelperProvider = billingHelperProvider;
        assert introTrackingProvider != null;
        this.introTrackingProvider = introTrackingProvider;
    }

    @Override
    public IntroPresenter get() {
        // Java evaluates the constructor arguments left to right, so the providers are asked in
        // the order view, interactor, billing helper, tracking. Member injection happens only
        // after the constructor has returned.
        return MembersInjectors.injectMembers(membersInjector, new IntroPresenter(viewProvider.get(), interactorProvider.get(), billingHelperProvider.get(), introTrackingProvider.get()));
    }

    /**
     * Static entry point that only wraps the constructor, taking the same five arguments in the
     * same order.
     */
    public static Factory<IntroPresenter> create(MembersInjector<IntroPresenter> membersInjector, Provider<IntroView> viewProvider, Provider<Interactor> interactorProvider, Provider<BillingHelper> billingHelperProvider, Provider<IntroTracking> introTrackingProvider) {
        return new IntroPresenterFactory(membersInjector, viewProvider, interactorProvider, billingHelperProvider, introTrackingProvider);
    }
}
