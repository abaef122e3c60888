/*
 * Supplies CountryListPresenter instances as a Dagger Factory. get() resolves view, interactor and
 * tracking from their providers in that order, builds the presenter, then passes it through
 * membersInjector before returning it. create() builds the factory from the same four
 * dependencies.
 */
package de.meltato.simplecurrency.app.ui.countrylist.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.meltato.simplecurrency.app.ui.countrylist.CountryListTracking;
import de.meltato.simplecurrency.app.ui.countrylist.model.Interactor;
import de.meltato.simplecurrency.app.ui.countrylist.view.CountryListView;

import javax.inject.Provider;

/**
 * Builds a new CountryListPresenter on every get() and keeps nothing. Each call also asks the
 * view, interactor and tracking providers for a value again.
 */
public final class CountryListPresenterFactory implements Factory<CountryListPresenter> {
    /**
     * Applied to each presenter after construction, and get() returns the instance that comes back
     * from injection.
     */
    private final MembersInjector<CountryListPresenter> membersInjector;

    /**
     * Its value becomes the presenter's only view, which receives the list, the loading state and
     * the picked country.
     */
    private final Provider<CountryListView> viewProvider;

    /**
     * Source of the sorted country data that the presenter fetches on every resume.
     */
    private final Provider<Interactor> interactorProvider;

    /**
     * Receives view events and every changed query from the presenter.
     */
    private final Provider<CountryListTracking> trackingProvider;

    public CountryListPresenterFactory(
            MembersInjector<CountryListPresenter> membersInjector,
            Provider<CountryListView> viewProvider,
            Provider<Interactor> interactorProvider,
            Provider<CountryListTracking> trackingProvider) {
        // These asserts only run when assertions are enabled. Otherwise a null provider shows up
        // later, as a NullPointerException inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
        assert trackingProvider != null;
        this.trackingProvider = trackingProvider;
    }

    @Override
    public CountryListPresenter get() {
        // The constructor arguments are resolved first, and member injection runs on the finished
        // instance. Injected fields are therefore still unset while the constructor runs.
        return MembersInjectors.injectMembers(membersInjector, new CountryListPresenter(viewProvider.get(), interactorProvider.get(), trackingProvider.get()));
    }

    /**
     * Static form of the constructor; get() on the result still builds a presenter each time.
     */
    public static Factory<CountryListPresenter> create(
            MembersInjector<CountryListPresenter> membersInjector,
            Provider<CountryListView> viewProvider,
            Provider<Interactor> interactorProvider,
            Provider<CountryListTracking> trackingProvider) {
        return new CountryListPresenterFactory(membersInjector, viewProvider, interactorProvider, trackingProvider);
    }
}
