/*
 * Builds the object graph for DetailFragment. Builder collects DetailModule, BillingModule and
 * AppComponent, initialize wires the providers once in dependency order, and inject hands a
 * fragment to the resulting members injector. App-wide objects come through small adapters that
 * ask AppComponent on each get and reject null. ServerApi and the DAO feed the repository, which
 * joins the use cases, preferences and remote config in the Interactor. Tracker feeds both the
 * billing helper and DetailModel, and all paths meet in DetailPresenter, which the module exposes
 * as Presenter.
 */
package de.meltato.simplecurrency.app.ui.detail;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.network.billing.BillingHelper;
import de.meltato.simplecurrency.app.util.pref.AppPreferences;
import de.meltato.simplecurrency.app.util.pref.BillingPreferences;
import de.meltato.simplecurrency.app.tracking.Tracker;
import de.meltato.simplecurrency.app.data.ServerApi;
import de.meltato.simplecurrency.app.data.countries.GetCountryDataUseCase;
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository;
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepositoryFactory;
import de.meltato.simplecurrency.app.data.currencydata.dao.CurrencyDataDao;
import de.meltato.simplecurrency.app.data.exchangehistory.GetExchangeHistoryUseCase;
import de.meltato.simplecurrency.app.data.usercurrency.UserCurrencyItemUseCase;
import de.meltato.simplecurrency.app.di.AppComponent;
import de.meltato.simplecurrency.app.di.module.BillingModule;
import de.meltato.simplecurrency.app.di.module.BillingHelperFactory;
import de.meltato.simplecurrency.app.ui.detail.model.Interactor;
import de.meltato.simplecurrency.app.ui.detail.view.DetailFragment;
import de.meltato.simplecurrency.app.ui.detail.view.DetailFragmentMembersInjector;
import de.meltato.simplecurrency.app.ui.detail.view.DetailView;

import javax.inject.Provider;

/**
 * The fields hold only providers; the adapter classes below fetch from AppComponent only when
 * their get runs, not when the component is constructed.
 */
public final class DaggerDetailComponent implements DetailComponent {
  private MembersInjector<DetailFragment> membersInjector;

  private Provider<de.meltato.simplecurrency.app.ui.detail.presenter.Presenter> presenterProvider;

  private Provider<de.meltato.simplecurrency.app.ui.detail.presenter.DetailPresenter> detailPresenterProvider;

  private Provider<DetailView> detailViewProvider;

  private Provider<ServerApi> serverApiProvider;

  private Provider<CurrencyDataDao> currencyDataDaoProvider;

  private Provider<CurrencyDataRepository> currencyDataRepositoryProvider;

  private Provider<GetCountryDataUseCase> countryDataUseCaseProvider;

  private Provider<GetExchangeHistoryUseCase> exchangeHistoryUseCaseProvider;

  private Provider<UserCurrencyItemUseCase> userCurrencyItemUseCaseProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private Provider<Interactor> interactorProvider;

  private Provider<BillingHelper> billingHelperProvider;

  private Provider<DetailInteractor> detailInteractorProvider;

  private Provider<DetailModel> modelProvider;

  private Provider<BillingPreferences> billingPreferencesProvider;

  private Provider<Tracker> trackerProvider;

  /**
   * Only Builder.build calls this, after checking that all three inputs are set, so initialize
   * reads them without null checks.
   */
  private DaggerDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the current value of the provider fields passed to
   * it, so a provider must be assigned before any factory that takes it, or that factory would be
   * given null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.detailViewProvider =
        de.meltato.simplecurrency.app.ui.detail.DetailViewFactory.create(builder.detailModule);
    // Each adapter keeps the AppComponent and calls it on every get, so it returns whatever that
    // component hands out at that moment.
    this.serverApiProvider = new ServerApiProvider(builder.appComponent);
    this.currencyDataDaoProvider = new CurrencyDataProvider(builder.appComponent);
    // The repository provider depends on the two providers just above, so those two assignments
    // must come first.
    this.currencyDataRepositoryProvider =
        CurrencyDataRepositoryFactory.create(serverApiProvider, currencyDataDaoProvider);
    // The three use cases come straight from AppComponent, unlike the repository, which is
    // assembled here from ServerApi and the DAO.
    this.countryDataUseCaseProvider = new GetCountryDataUseCaseProvider(builder.appComponent);
    this.exchangeHistoryUseCaseProvider = new ExchangeHistoryProvider(builder.appComponent);
    this.userCurrencyItemUseCaseProvider = new UserCurrencyProvider(builder.appComponent);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
    this.remoteConfigProvider = new RemoteConfigProvider(builder.appComponent);
    // The model takes detailModule plus six providers, and every one must already be set.
    this.interactorProvider =
        de.meltato.simplecurrency.app.ui.detail.ProvideDetailModelFactory.create(
            builder.detailModule,
            currencyDataRepositoryProvider,
            countryDataUseCaseProvider,
            exchangeHistoryUseCaseProvider,
            userCurrencyItemUseCaseProvider,
            appPreferencesProvider,
            remoteConfigProvider);
    // Both are assigned here because the billing helper below needs them.
    this.billingPreferencesProvider = new BillingPreferencesProvider(builder.appComponent);
    this.trackerProvider = new TrackerProvider(builder.appComponent);
    this.billingHelperProvider =
        BillingHelperFactory.create(
            builder.billingModule, billingPreferencesProvider, trackerProvider);
    // trackerProvider is shared, so the billing helper and DetailModel both draw their Tracker
    // from the same adapter.
    this.modelProvider =
        DetailModelFactory.create(trackerProvider);
    // Depends on modelProvider, so DetailModel is wired just before it.
    this.detailInteractorProvider =
        de.meltato.simplecurrency.app.ui.detail.ProvideDetailInteractorFactory.create(
            builder.detailModule, modelProvider);
    // Receives a members injector that does nothing, then the view, both interactor providers and
    // the billing helper; all four providers must already be assigned.
    this.detailPresenterProvider =
        de.meltato.simplecurrency.app.ui.detail.presenter.DetailPresenterFactory.create(
            MembersInjectors.noOp(),
            detailViewProvider,
            interactorProvider,
            billingHelperProvider,
            detailInteractorProvider);
    // The fragment receives the Presenter produced by detailModule from the
    // DetailPresenter provider above.
    this.presenterProvider =
        de.meltato.simplecurrency.app.ui.detail.DetailPresenterFactory.create(
            builder.detailModule, detailPresenterProvider);
    // Assigned last because it wraps presenterProvider, the end of the whole chain.
    this.membersInjector =
        DetailFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(DetailFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  /**
   * Every setter returns this for chaining and rejects null at once through checkNotNull, while
   * build reports any input that was never set.
   */
  public static final class Builder {
    private DetailModule detailModule;

    private BillingModule billingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in a fixed order, so when several inputs are missing only the first is named:
     * DetailModule, then BillingModule, then AppComponent. Each call returns a new component
     * sharing the same module objects.
     */
    public DetailComponent build() {
      if (detailModule == null) {
        throw new IllegalStateException(DetailModule.class.getCanonicalName() + " must be set");
      }
      if (billingModule == null) {
        throw new IllegalStateException(BillingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailComponent(this);
    }

    /**
     * Calling a setter again replaces the earlier value, so the last value set is the one build
     * uses.
     */
    public Builder detailModule(DetailModule detailModule) {
      this.detailModule = Preconditions.checkNotNull(detailModule);
      return this;
    }

    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * All nine adapters share this shape: checkNotNull turns a null from AppComponent into a
   * NullPointerException at get time instead of letting null reach a factory.
   */
  private static class ServerApiProvider implements Provider<ServerApi> {
    private final AppComponent component;

    ServerApiProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ServerApi get() {
      return Preconditions.checkNotNull(
          component.serverApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CurrencyDataProvider implements Provider<CurrencyDataDao> {
    private final AppComponent component;

    CurrencyDataProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CurrencyDataDao get() {
      return Preconditions.checkNotNull(
          component.currencyDataDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetCountryDataUseCaseProvider implements Provider<GetCountryDataUseCase> {
    private final AppComponent component;

    GetCountryDataUseCaseProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public GetCountryDataUseCase get() {
      return Preconditions.checkNotNull(
          component.countryDataUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExchangeHistoryProvider implements Provider<GetExchangeHistoryUseCase> {
    private final AppComponent component;

    ExchangeHistoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public GetExchangeHistoryUseCase get() {
      return Preconditions.checkNotNull(
          component.exchangeHistoryUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserCurrencyProvider implements Provider<UserCurrencyItemUseCase> {
    private final AppComponent component;

    UserCurrencyProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public UserCurrencyItemUseCase get() {
      return Preconditions.checkNotNull(
          component.userCurrencyItemUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent component;

    AppPreferencesProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          component.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RemoteConfigProvider implements Provider<FirebaseRemoteConfig> {
    private final AppComponent component;

    RemoteConfigProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FirebaseRemoteConfig get() {
      return Preconditions.checkNotNull(
          component.firebaseRemoteConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BillingPreferencesProvider implements Provider<BillingPreferences> {
    private final AppComponent component;

    BillingPreferencesProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public BillingPreferences get() {
      return Preconditions.checkNotNull(
          component.billingPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TrackerProvider implements Provider<Tracker> {
    private final AppComponent component;

    TrackerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(
          component.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
