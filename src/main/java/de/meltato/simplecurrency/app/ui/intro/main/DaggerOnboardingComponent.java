/*
 * Builds the object graph for the onboarding activity. The Builder collects three required inputs,
 * initialize() chains the providers once, and inject() then pulls a Presenter through that chain
 * into the activity. The chain starts at app-wide services fetched through AppComponent and runs
 * through the currency repository and interactor. The billing helper and tracking object also feed
 * the presenter. IntroModule turns the concrete interactor, tracking and presenter providers into
 * their interface types. Providers are assigned only in initialize(), so one component can inject
 * any number of activities.
 */
package de.meltato.simplecurrency.app.ui.intro.main;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.data.ServerApi;
import de.meltato.simplecurrency.app.data.config.ConfigLoader;
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository;
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepositoryFactory;
import de.meltato.simplecurrency.app.data.currencydata.dao.CurrencyDataDao;
import de.meltato.simplecurrency.app.data.translations.TranslationDataRepository;
import de.meltato.simplecurrency.app.data.usercurrency.UserCurrencyItemUseCase;
import de.meltato.simplecurrency.app.di.AppComponent;
import de.meltato.simplecurrency.app.di.module.BillingModule;
import de.meltato.simplecurrency.app.di.module.BillingHelperFactory;
import de.meltato.simplecurrency.app.network.billing.BillingHelper;
import de.meltato.simplecurrency.app.util.pref.AppPreferences;
import de.meltato.simplecurrency.app.util.pref.BillingPreferences;
import de.meltato.simplecurrency.app.tracking.Tracker;
import de.meltato.simplecurrency.app.ui.intro.main.model.Interactor;
import de.meltato.simplecurrency.app.ui.intro.main.model.InteractorImpl;
import de.meltato.simplecurrency.app.ui.intro.main.model.IntroInteractorImplFactory;
import de.meltato.simplecurrency.app.ui.intro.main.presenter.IntroPresenterFactory;
import de.meltato.simplecurrency.app.ui.intro.main.presenter.IntroPresenter;
import de.meltato.simplecurrency.app.ui.intro.main.presenter.Presenter;
import de.meltato.simplecurrency.app.ui.intro.main.view.OnboardingActivity;
import de.meltato.simplecurrency.app.ui.intro.main.view.OnboardingActivityMembersInjector;
import de.meltato.simplecurrency.app.ui.intro.main.view.IntroView;

import javax.inject.Provider;

/**
 * Wires the onboarding screen from IntroModule, BillingModule and app-wide objects read through
 * AppComponent. No provider here caches, so every inject() builds a new presenter, interactor
 * and billing helper.
 */
public final class DaggerOnboardingComponent implements IntroComponent {
  private Provider<IntroView> introViewProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<ConfigLoader> configLoaderProvider;

  private Provider<ServerApi> serverApiProvider;

  private Provider<CurrencyDataDao> currencyDataDaoProvider;

  private Provider<CurrencyDataRepository> currencyDataRepositoryProvider;

  private Provider<UserCurrencyItemUseCase> userCurrencyItemUseCaseProvider;

  private Provider<TranslationDataRepository> translationDataRepositoryProvider;

  private Provider<InteractorImpl> interactorImplProvider;

  private Provider<Interactor> interactorProvider;

  private Provider<BillingPreferences> billingPreferencesProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<BillingHelper> billingHelperProvider;

  private Provider<IntroTrackingImpl> introTrackingImplProvider;

  private Provider<IntroTracking> introTrackingProvider;

  private Provider<IntroPresenter> introPresenterProvider;

  private Provider<Presenter> presenterProvider;

  private MembersInjector<OnboardingActivity> onboardingActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already required all three
   * inputs. The assert runs only with assertions enabled.
   */
  private DaggerOnboardingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields it is handed, so a provider must be
   * assigned before any line that passes it on. Moving the serverApiProvider line below the
   * repository line, for example, would hand the repository factory a null.
   */
  private void initialize(final Builder builder) {
    // The view is read from IntroModule each time a presenter is built, not once here.
    this.introViewProvider = OnboardingViewFactory.create(builder.introModule);
    this.appPreferencesProvider =
        new AppPreferencesProvider(builder.appComponent);
    this.configLoaderProvider =
        new ConfigLoaderProvider(builder.appComponent);
    this.serverApiProvider =
        new ServerApiProvider(builder.appComponent);
    this.currencyDataDaoProvider =
        new CurrencyDataProvider(builder.appComponent);
    // The repository is built in this component from two AppComponent lookups rather than read
    // whole from AppComponent.
    this.currencyDataRepositoryProvider =
        CurrencyDataRepositoryFactory.create(
            serverApiProvider, currencyDataDaoProvider);
    this.userCurrencyItemUseCaseProvider =
        new UserCurrencyProvider(builder.appComponent);
    this.translationDataRepositoryProvider =
        new TranslationDataRepositoryProvider(builder.appComponent);
    // Five inputs feed the interactor. All but the repository built above come straight from
    // AppComponent through the adapters below.
    this.interactorImplProvider =
        IntroInteractorImplFactory.create(
            appPreferencesProvider,
            configLoaderProvider,
            currencyDataRepositoryProvider,
            userCurrencyItemUseCaseProvider,
            translationDataRepositoryProvider);
    // Consumers ask for Interactor, and IntroModule supplies it from an InteractorImpl built by
    // the factory above.
    this.interactorProvider = ProvideIntroModelFactory.create(builder.introModule, interactorImplProvider);
    this.billingPreferencesProvider =
        new BillingPreferencesProvider(builder.appComponent);
    // One Tracker adapter is shared by the billing helper and the tracking object. Each get()
    // calls AppComponent again, so whether both see the same Tracker is up to AppComponent.
    this.trackerProvider = new TrackerProvider(builder.appComponent);
    this.billingHelperProvider =
        BillingHelperFactory.create(builder.billingModule, billingPreferencesProvider, trackerProvider);
    this.introTrackingImplProvider = IntroTrackingImplFactory.create(trackerProvider);
    this.introTrackingProvider =
        ProvideIntroTrackingFactory.create(builder.introModule, introTrackingImplProvider);
    // MembersInjectors.noOp() means no field injection follows the presenter's constructor;
    // everything it needs arrives through the four providers passed here.
    this.introPresenterProvider =
        IntroPresenterFactory.create(
            MembersInjectors.noOp(),
            introViewProvider,
            interactorProvider,
            billingHelperProvider,
            introTrackingProvider);
    // The activity is injected with Presenter, which IntroModule.providePresenter produces
    // from a new presenter.
    this.presenterProvider =
        ProvideIntroPresenterFactory.create(builder.introModule, introPresenterProvider);
    // The activity's injector receives only the Presenter provider; every other object reaches the
    // activity through the presenter.
    this.onboardingActivityMembersInjector =
        OnboardingActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Delegates to the injector made in initialize(). The component keeps no record of which
   * activities it has injected, so it can be called repeatedly.
   */
  @Override
  public void inject(OnboardingActivity onboardingActivity) {
    onboardingActivityMembersInjector.injectMembers(onboardingActivity);
  }

  /**
   * Collects the three inputs. Setters may be called in any order, and again to replace a value,
   * but build() refuses to proceed until all are set.
   */
  public static final class Builder {
    private IntroModule introModule;

    private AppComponent appComponent;

    private BillingModule billingModule;

    private Builder() {}

    public IntroComponent build() {
      // Checks run in the order intro module, billing module, app component, so when several are
      // missing only the first is named in the exception.
      if (introModule == null) {
        throw new IllegalStateException(IntroModule.class.getCanonicalName() + " must be set");
      }
      if (billingModule == null) {
        throw new IllegalStateException(BillingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOnboardingComponent(this);
    }

    public Builder introModule(IntroModule introModule) {
      // checkNotNull rejects null here, so build() only has to catch inputs that were never set.
      this.introModule = Preconditions.checkNotNull(introModule);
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
   * Each adapter below forwards get() to one AppComponent method and turns a null return into a
   * NullPointerException with the given message. A missing binding thus fails at lookup rather
   * than later in a consumer. This one returns the Tracker.
   */
  private static class TrackerProvider implements Provider<Tracker> {
    /**
     * The component is held rather than its result, so AppComponent.tracker() is asked again on
     * each get().
     */
    private final AppComponent appComponent;

    TrackerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Tracker get() {
      return provide();
    }

    public Tracker provide() {
      return Preconditions.checkNotNull(appComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the billing helper factory.
   */
  private static class BillingPreferencesProvider implements Provider<BillingPreferences> {
    private final AppComponent appComponent;

    BillingPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BillingPreferences get() {
      return provide();
    }

    public BillingPreferences provide() {
      return Preconditions.checkNotNull(appComponent.billingPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the interactor factory reads this.
   */
  private static class TranslationDataRepositoryProvider implements Provider<TranslationDataRepository> {
    private final AppComponent appComponent;

    TranslationDataRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TranslationDataRepository get() {
      return provide();
    }

    public TranslationDataRepository provide() {
      return Preconditions.checkNotNull(appComponent.translationDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also read only by the interactor factory.
   */
  private static class UserCurrencyProvider implements Provider<UserCurrencyItemUseCase> {
    private final AppComponent appComponent;

    UserCurrencyProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserCurrencyItemUseCase get() {
      return provide();
    }

    public UserCurrencyItemUseCase provide() {
      return Preconditions.checkNotNull(appComponent.userCurrencyItemUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the currency repository factory, together with the ServerApi adapter.
   */
  private static class CurrencyDataProvider implements Provider<CurrencyDataDao> {
    private final AppComponent appComponent;

    CurrencyDataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CurrencyDataDao get() {
      return provide();
    }

    public CurrencyDataDao provide() {
      return Preconditions.checkNotNull(
          appComponent.currencyDataDao(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the DAO adapter, used only by the repository factory.
   */
  private static class ServerApiProvider implements Provider<ServerApi> {
    private final AppComponent appComponent;

    ServerApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServerApi get() {
      return provide();
    }

    public ServerApi provide() {
      return Preconditions.checkNotNull(appComponent.serverApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the interactor factory.
   */
  private static class ConfigLoaderProvider implements Provider<ConfigLoader> {
    private final AppComponent appComponent;

    ConfigLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigLoader get() {
      return provide();
    }

    public ConfigLoader provide() {
      return Preconditions.checkNotNull(appComponent.configLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the interactor factory, first among its five inputs.
   */
  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent appComponent;

    AppPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return provide();
    }

    public AppPreferences provide() {
      return Preconditions.checkNotNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
