/*
 * Wires the country list screen. The Builder collects a CountryListModule and an AppComponent, and
 * build() checks that both were set. initialize() then links the providers once: the view,
 * interactor and tracking providers feed the presenter provider. The module turns that presenter
 * into a Presenter, which the fragment's members injector receives. inject() only hands a fragment
 * to that injector. Two small adapters expose AppComponent methods as providers.
 */
package de.meltato.simplecurrency.app.ui.countrylist;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.data.countries.GetCountryDataUseCase;
import de.meltato.simplecurrency.app.di.AppComponent;
import de.meltato.simplecurrency.app.tracking.Tracker;
import de.meltato.simplecurrency.app.ui.countrylist.model.Interactor;
import de.meltato.simplecurrency.app.ui.countrylist.presenter.CountryListPresenterFactory;
import de.meltato.simplecurrency.app.ui.countrylist.presenter.CountryListPresenter;
import de.meltato.simplecurrency.app.ui.countrylist.presenter.Presenter;
import de.meltato.simplecurrency.app.ui.countrylist.view.CountryListFragment;
import de.meltato.simplecurrency.app.ui.countrylist.view.CountryListFragmentMembersInjector;
import de.meltato.simplecurrency.app.ui.countrylist.view.CountryListView;

import javax.inject.Provider;

public final class DaggerCountryListComponent implements CountryListComponent {
  private Provider<CountryListView> countryListViewProvider;

  private Provider<GetCountryDataUseCase> getCountryDataUseCaseProvider;

  private Provider<Interactor> interactorProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<CountryListTrackingImpl> countryListTrackingImplProvider;

  private Provider<CountryListTracking> countryListTrackingProvider;

  private Provider<CountryListPresenter> countryListPresenterProvider;

  private Provider<Presenter> providePresenterProvider;

  private MembersInjector<CountryListFragment> countryListFragmentMembersInjector;

  /**
   * Only build() calls this, after it has checked both builder fields. The assert repeats the null
   * check only when assertions are enabled.
   */
  private DaggerCountryListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.countryListViewProvider = ProvideCountryListViewFactory.create(builder.countryListModule);
    // AppComponent is not called at this point. The adapter defers each lookup to its own get().
    this.getCountryDataUseCaseProvider = new GetCountryDataUseCaseProvider(builder.appComponent);
    this.interactorProvider = ProvideCountryModelFactory.create(builder.countryListModule, getCountryDataUseCaseProvider);
    this.trackerProvider = new TrackerProvider(builder.appComponent);
    // Tracking takes two steps. CountryListTrackingImpl is built from the Tracker provider, and
    // the module's tracking factory then receives that provider to supply the CountryListTracking
    // interface.
    this.countryListTrackingImplProvider = CountryListTrackingImplFactory.create(trackerProvider);
    this.countryListTrackingProvider = ProvideCountryTrackingFactory.create(builder.countryListModule, countryListTrackingImplProvider);
    // The no-op injector means the presenter gets constructor arguments only and no field
    // injection.
    this.countryListPresenterProvider = CountryListPresenterFactory.create(MembersInjectors.noOp(),
        countryListViewProvider, interactorProvider, countryListTrackingProvider);
    // The concrete CountryListPresenter goes through CountryListModule, which yields the Presenter
    // value handed to the fragment injector.
    this.providePresenterProvider = ProvideCountryPresenterFactory.create(builder.countryListModule, countryListPresenterProvider);
    this.countryListFragmentMembersInjector = CountryListFragmentMembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(CountryListFragment countryListFragment) {
    countryListFragmentMembersInjector.injectMembers(countryListFragment);
  }

  public static final class Builder {
    private CountryListModule countryListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing module or component ends in an IllegalStateException naming the absent type. The
     * setters below already reject null through Preconditions.checkNotNull, so these checks catch
     * setters that were never called.
     */
    public CountryListComponent build() {
      if (countryListModule == null) {
        throw new IllegalStateException(CountryListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCountryListComponent(this);
    }

    public Builder countryListModule(CountryListModule countryListModule) {
      this.countryListModule = Preconditions.checkNotNull(countryListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.countryDataUseCase() to a Provider. It calls through on every get() and
   * rejects a null result.
   */
  private static class GetCountryDataUseCaseProvider implements Provider<GetCountryDataUseCase> {
    private final AppComponent appComponent;

    GetCountryDataUseCaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GetCountryDataUseCase get() {
      return Preconditions.checkNotNull(appComponent.countryDataUseCase(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape as the use-case provider, here for AppComponent.tracker(). It calls through
   * on every get() and turns a null result into a NullPointerException with the message below.
   */
  private static class TrackerProvider implements Provider<Tracker> {
    private final AppComponent appComponent;

    TrackerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(appComponent.tracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
