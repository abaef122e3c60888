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
import de.meltato.simplecurrency.app.ui.calculator.view.CalculatorActivityMembersInjector;
import de.meltato.simplecurrency.app.ui.calculator.view.CalculatorView;

import javax.inject.Provider;

/**
 * Wires the calculator screen. The view, model, billing and tracking providers feed the presenter,
 * and the presenter's holder is injected into a CalculatorFragment. None of the factories in this
 * package cache their results.
 */
public final class DaggerCalculatorComponent implements CalculatorComponent {
  private Provider<CalculatorView> calculatorViewProvider;

  private Provider<ConfigLoader> currencyConfigProvider;

  private Provider<ServerApi> serverApiProvider;

  private Provider<CurrencyDataDao> daoProvider;

  private Provider<CurrencyDataRepository> currencyRepositoryProvider;

  private Provider<UserCurrencyItemUseCase> userCurrencyProvider;

  private Provider<TranslationDataRepository> translationRepositoryProvider;

  private Provider<SettingsPreferences> settingsProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<CalculatorModelImpl> modelImplProvider;

  private Provider<Interactor> modelProvider;

  private Provider<BillingPreferences> billingPreferencesProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<BillingHelper> billingHelperProvider;

  private Provider<CalculatorTrackingImpl> trackingProvider;

  private Provider<CalculatorHelper> helperProvider;

  private Provider<CalculatorPresenter> presenterProvider;

  private Provider<CalculatorPresenterHolder> presenterHolderProvider;

  private MembersInjector<CalculatorFragment> viewMembersInjector;

  /**
   * Only Builder.build() calls this, after it has checked that all three inputs are set.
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
   * currencyRepositoryProvider line above the serverApiProvider line would pass null for the
   * server API.
   */
  private void initialize(final Builder builder) {
    this.calculatorViewProvider = CalculatorViewFactory.create(builder.calculatorModule);
    // The App*Provider objects only keep the AppComponent. They call into it on each get(), not at
    // wiring time.
    this.currencyConfigProvider = new AppConfigProvider(builder.appComponent);
    this.serverApiProvider = new AppConfigDataProvider(builder.appComponent);
    this.daoProvider = new AppCurrencyDataSourceProvider(builder.appComponent);
    // Relies on serverApiProvider and daoProvider being assigned just above.
    this.currencyRepositoryProvider = CurrencyDataRepositoryFactory.create(
        serverApiProvider,
        daoProvider);
    this.userCurrencyProvider = new AppUserCurrencyProvider(builder.appComponent);
    this.translationRepositoryProvider = new AppTranslationDataProvider(builder.appComponent);
    this.settingsProvider = new AppCurrencyFormatProvider(builder.appComponent);
    this.appPreferencesProvider = new AppTranslationsProvider(builder.appComponent);
    // All six providers passed here must already be assigned above this line.
    this.modelImplProvider = de.meltato.simplecurrency.app.ui.calculator.model.CalculatorModelFactory.create(
        currencyConfigProvider,
        currencyRepositoryProvider,
        userCurrencyProvider,
        translationRepositoryProvider,
        settingsProvider,
        appPreferencesProvider);
    // The module wraps the implementation, so the presenter is given only the Interactor type.
    this.modelProvider = CalculatorModelFactory
        .create(builder.calculatorModule, modelImplProvider);
    this.billingPreferencesProvider = new AppNumberFormatProvider(builder.appComponent);
    // trackerProvider is shared by the billing helper and the calculator tracking. Both must be
    // created after it.
    this.trackerProvider = new AppSettingsProvider(builder.appComponent);
    this.billingHelperProvider = BillingHelperFactory.create(
        builder.billingModule,
        billingPreferencesProvider,
        trackerProvider);
    this.trackingProvider = CalculatorSourceFactory.create(trackerProvider);
    this.helperProvider = CalculatorInteractorFactory
        .create(builder.calculatorModule, trackingProvider);
    // Last in the chain. The view, model, billing helper and helper providers must all be assigned
    // above this line.
    this.presenterProvider = de.meltato.simplecurrency.app.ui.calculator.presenter.CalculatorPresenterFactory.create(
        dagger.internal.MembersInjectors.noOp(),
        calculatorViewProvider,
        modelProvider,
        billingHelperProvider,
        helperProvider);
    // viewMembersInjector is built from this holder provider, so these two assignments keep this
    // order.
    this.presenterHolderProvider = CalculatorPresenterFactory
        .create(builder.calculatorModule, presenterProvider);
    this.viewMembersInjector = CalculatorActivityMembersInjector.create(presenterHolderProvider);
  }

  /**
   * Can be called for each new fragment instance. The component keeps no reference to the
   * fragment.
   */
  @Override
  public void inject(CalculatorFragment activity) {
    viewMembersInjector.injectMembers(activity);
  }

  /**
   * All three inputs are required. The setters may be called in any order, and a repeated call
   * replaces the earlier value.
   */
  public static final class Builder {
    private CalculatorModule calculatorModule;

    private BillingModule billingModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The checks run in this order, so if several inputs are missing, only the first one (the
     * calculator module) is named in the exception.
     */
    public CalculatorComponent build() {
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
   * Each get() calls the AppComponent again rather than keeping the first result. The same holds
   * for every App*Provider class below.
   */
  private static class AppConfigProvider implements Provider<ConfigLoader> {
    private final AppComponent appComponent;

    AppConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.configLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppConfigDataProvider implements Provider<ServerApi> {
    private final AppComponent appComponent;

    AppConfigDataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServerApi get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.serverApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppCurrencyDataSourceProvider implements Provider<CurrencyDataDao> {
    private final AppComponent appComponent;

    AppCurrencyDataSourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CurrencyDataDao get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.currencyDataDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppUserCurrencyProvider implements Provider<UserCurrencyItemUseCase> {
    private final AppComponent appComponent;

    AppUserCurrencyProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserCurrencyItemUseCase get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.userCurrencyItemUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppTranslationDataProvider implements Provider<TranslationDataRepository> {
    private final AppComponent appComponent;

    AppTranslationDataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TranslationDataRepository get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.translationDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppCurrencyFormatProvider implements Provider<SettingsPreferences> {
    private final AppComponent appComponent;

    AppCurrencyFormatProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SettingsPreferences get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.settingsPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppTranslationsProvider implements Provider<AppPreferences> {
    private final AppComponent appComponent;

    AppTranslationsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppNumberFormatProvider implements Provider<BillingPreferences> {
    private final AppComponent appComponent;

    AppNumberFormatProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BillingPreferences get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.billingPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppSettingsProvider implements Provider<Tracker> {
    private final AppComponent appComponent;

    AppSettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Tracker get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
