/*
 * Assembles the provider chain for the calculator screen and uses it to inject a
 * CalculatorFragment with a CalculatorPresenterHolder. The Builder collects a CalculatorModule, a
 * BillingModule and an AppComponent, and build() refuses to continue while any of them is missing.
 * The constructor then runs initialize once. Adapters over the AppComponent feed the repository
 * and model factories, and those feed the model and the billing helper. The chain ends in the
 * presenter, its holder and the fragment's members injector. initialize wraps none of these
 * providers in a caching provider, so how often objects are rebuilt depends on the factories
 * themselves.
 */
package de.meltato.simplecurrency.app.ui.calculator;

import dagger.MembersInjector;

import de.meltato.simplecurrency.app.di.AppComponent;
import de.meltato.simplecurrency.app.di.module.BillingModule;
import de.meltato.simplecurrency.app.di.module.BillingHelperFactory;
import de.meltato.simplecurrency.app.network.billing.BillingHelper;
import de.meltato.simplecurrency.app.util.pref.AppPreferences;
import de.meltato.simplecurrency.app.util.pref.BillingPreferences;
import de.meltato.simplecurrency.app.util.pref.SettingsPreferences;
import de.meltato.simplecurrency.app.tracking.Tracker;
import de.meltato.simplecurrency.app.data.ServerApi;
import de.meltato.simplecurrency.app.data.config.ConfigLoader;
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository;
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepositoryFactory;
import de.meltato.simplecurrency.app.data.currencydata.dao.CurrencyDataDao;
import de.meltato.simplecurrency.app.data.translations.TranslationDataRepository;
import de.meltato.simplecurrency.app.data.usercurrency.UserCurrencyItemUseCase;
import de.meltato.simplecurrency.app.ui.calculator.model.CalculatorModelImpl;
import de.meltato.simplecurrency.app.ui.calculator.model.Interactor;
import de.meltato.simplecurrency.app.ui.calculator.presenter.CalculatorPresenter;
import de.meltato.simplecurrency.app.ui.calculator.presenter.CalculatorPresenterHolder;
import de.meltato.simplecurrency.app.ui.calculator.view.CalculatorFragment;
import de.meltato.simplecurrency.app.ui.calculator.view.CalculatorFragmentMembersInjector;
import de.meltato.simplecurrency.app.ui.calculator.view.CalculatorView;

import javax.inject.Provider;

public final class DaggerCalculatorComponent implements CalculatorComponent {
  /**
   * Each field holds one link of the chain. initialize assigns each field once, and after that the
   * fields are only read.
   */
  private Provider<CalculatorView> calculatorViewProvider;

  private Provider<ConfigLoader> configLoaderProvider;

  private Provider<ServerApi> serverApiProvider;

  private Provider<CurrencyDataDao> daoProvider;

  private Provider<CurrencyDataRepository> currencyDataRepositoryProvider;

  private Provider<UserCurrencyItemUseCase> userCurrencyProvider;

  private Provider<TranslationDataRepository> translationDataRepositoryProvider;

  private Provider<SettingsPreferences> settingsProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * modelImplProvider builds the concrete model, and modelProvider passes that model through the
   * module so it is exposed as an Interactor.
   */
  private Provider<CalculatorModelImpl> modelImplProvider;

  private Provider<Interactor> modelProvider;

  private Provider<BillingPreferences> billingPreferencesProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<BillingHelper> billingHelperProvider;

  /**
   * trackingProvider yields the concrete CalculatorTrackingImpl. calculatorTrackingProvider hands
   * it to the module to get the CalculatorTracking type that the presenter factory is given.
   */
  private Provider<CalculatorTrackingImpl> trackingProvider;

  private Provider<CalculatorTracking> calculatorTrackingProvider;

  private Provider<CalculatorPresenter> presenterProvider;

  /**
   * The holder wraps the presenter and is the only provider the fragment's members injector
   * receives.
   */
  private Provider<CalculatorPresenterHolder> presenterHolderProvider;

  private MembersInjector<CalculatorFragment> viewMembersInjector;

  /**
   * Only reachable through Builder.build(), which has already checked that all three inputs are
   * set.
   */
  private DaggerCalculatorComponent(Builder builder) {  assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create() call captures the current value of the fields it is given,
   * so a provider must be assigned before anything that uses it. For example, moving the
   * currencyDataRepositoryProvider line above the serverApiProvider line would pass null for the
   * server API.
   */
  private void initialize(final Builder builder) {
    this.calculatorViewProvider = CalculatorViewFactory.create(builder.calculatorModule);
    // The AppComponent adapters keep a reference to the component and call its accessor on each
    // get(), rather than reading the value now.
    this.configLoaderProvider = new ConfigLoaderProvider(builder.appComponent);
    this.serverApiProvider = new ServerApiProvider(builder.appComponent);
    this.daoProvider = new CurrencyDataDaoProvider(builder.appComponent);
    this.currencyDataRepositoryProvider = CurrencyDataRepositoryFactory.create(
        serverApiProvider,
        daoProvider);
    this.userCurrencyProvider = new UserCurrencyItemUseCaseProvider(builder.appComponent);
    this.translationDataRepositoryProvider = new TranslationDataRepositoryProvider(builder.appComponent);
    this.settingsProvider = new SettingsPreferencesProvider(builder.appComponent);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
    // The name is fully qualified because the simple name CalculatorModelFactory in this package
    // means the module-backed factory used in the next statement. Six providers are passed in this
    // order.
    this.modelImplProvider = de.meltato.simplecurrency.app.ui.calculator.model.CalculatorModelFactory.create(
        configLoaderProvider,
        currencyDataRepositoryProvider,
        userCurrencyProvider,
        translationDataRepositoryProvider,
        settingsProvider,
        appPreferencesProvider);
    this.modelProvider = CalculatorModelFactory
        .create(builder.calculatorModule, modelImplProvider);
    this.billingPreferencesProvider = new BillingPreferencesProvider(builder.appComponent);
    this.trackerProvider = new TrackerProvider(builder.appComponent);
    // The billing helper comes from the BillingModule, but two AppComponent adapters feed it, so
    // both must be assigned before this call.
    this.billingHelperProvider = BillingHelperFactory.create(
        builder.billingModule,
        billingPreferencesProvider,
        trackerProvider);
    this.trackingProvider = CalculatorTrackingImplFactory.create(trackerProvider);
    this.calculatorTrackingProvider = CalculatorTrackingFactory
        .create(builder.calculatorModule, trackingProvider);
    // Last in the chain. The view, model, billing helper and tracking providers must all be assigned
    // above this line.
    this.presenterProvider = de.meltato.simplecurrency.app.ui.calculator.presenter.CalculatorPresenterFactory.create(
        dagger.internal.MembersInjectors.noOp(),
        calculatorViewProvider,
        modelProvider,
        billingHelperProvider,
        calculatorTrackingProvider);
    // The simple name here means the holder factory in this package, not the presenter-package
    // factory called just above.
    this.presenterHolderProvider = CalculatorPresenterFactory
        .create(builder.calculatorModule, presenterProvider);
    // Assigned last because it takes the holder provider, which in turn needs the presenter
    // provider.
    this.viewMembersInjector = CalculatorFragmentMembersInjector.create(presenterHolderProvider);
  }

  @Override
  public void inject(CalculatorFragment activity) {
    // Each call runs the members injector, which draws its value from presenterHolderProvider.
    viewMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the three inputs. Each setter rejects null at once and returns the builder so calls
   * can be chained, and a later call replaces an earlier value.
   */
  public static final class Builder {
    private CalculatorModule calculatorModule;

    private BillingModule billingModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public CalculatorComponent build() {
      // The checks run in a fixed order, so with several inputs missing the exception names
      // CalculatorModule first, then BillingModule, then AppComponent.
      if (calculatorModule == null) {
        throw new IllegalStateException(CalculatorModule.class.getCanonicalName() + " must be set");
      }
      if (billingModule == null) {
        throw new IllegalStateException(BillingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCalculatorComponent(this);
    }

    public Builder calculatorModule(CalculatorModule calculatorModule) {
      this.calculatorModule = dagger.internal.Preconditions.checkNotNull(calculatorModule);
      return this;
    }

    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = dagger.internal.Preconditions.checkNotNull(billingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This adapter and the ones below share one shape: each wraps the AppComponent and forwards
   * get() to a single accessor. A null result becomes a NullPointerException carrying the given
   * message.
   */
  private static class ConfigLoaderProvider implements Provider<ConfigLoader> {
    private final AppComponent appComponent;

    ConfigLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.configLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServerApiProvider implements Provider<ServerApi> {
    private final AppComponent appComponent;

    ServerApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServerApi get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.serverApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CurrencyDataDaoProvider implements Provider<CurrencyDataDao> {
    private final AppComponent appComponent;

    CurrencyDataDaoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CurrencyDataDao get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.currencyDataDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserCurrencyItemUseCaseProvider implements Provider<UserCurrencyItemUseCase> {
    private final AppComponent appComponent;

    UserCurrencyItemUseCaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserCurrencyItemUseCase get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.userCurrencyItemUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TranslationDataRepositoryProvider implements Provider<TranslationDataRepository> {
    private final AppComponent appComponent;

    TranslationDataRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TranslationDataRepository get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.translationDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SettingsPreferencesProvider implements Provider<SettingsPreferences> {
    private final AppComponent appComponent;

    SettingsPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SettingsPreferences get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.settingsPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent appComponent;

    AppPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BillingPreferencesProvider implements Provider<BillingPreferences> {
    private final AppComponent appComponent;

    BillingPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BillingPreferences get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.billingPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TrackerProvider implements Provider<Tracker> {
    private final AppComponent appComponent;

    TrackerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Tracker get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
