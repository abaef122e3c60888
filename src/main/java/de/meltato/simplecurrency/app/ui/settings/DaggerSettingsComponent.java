/*
 * Wires the objects for the settings screen and injects them into a SettingsFragment. A Builder
 * collects a SettingsModule, a BillingModule and an AppComponent, and build requires all three.
 * The constructor then runs initialize once to chain the providers: adapters over AppComponent
 * supply app-level services, which feed an interactor, a billing helper and a tracking object, and
 * those feed the presenter. inject delegates to a members injector that sets the fragment's
 * presenter, display utility and file utility.
 */
package de.meltato.simplecurrency.app.ui.settings;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.data.update.CurrencyService;
import de.meltato.simplecurrency.app.di.AppComponent;
import de.meltato.simplecurrency.app.di.module.BillingModule;
import de.meltato.simplecurrency.app.di.module.BillingHelperFactory;
import de.meltato.simplecurrency.app.ui.settings.factory.Interactor;
import de.meltato.simplecurrency.app.ui.settings.factory.InteractorImpl;
import de.meltato.simplecurrency.app.ui.settings.factory.SettingsInteractorImplFactory;
import de.meltato.simplecurrency.app.ui.settings.presenter.Presenter;
import de.meltato.simplecurrency.app.ui.settings.presenter.SettingsPresenter;
import de.meltato.simplecurrency.app.ui.settings.presenter.SettingsPresenterFactory;
import de.meltato.simplecurrency.app.ui.settings.view.SettingsFragment;
import de.meltato.simplecurrency.app.ui.settings.view.SettingsView;
import de.meltato.simplecurrency.app.ui.settings.view.SettingsFragmentMembersInjector;
import de.meltato.simplecurrency.app.network.billing.BillingHelper;
import de.meltato.simplecurrency.app.util.display.DisplayUtil;
import de.meltato.simplecurrency.app.util.file.FileUtil;
import de.meltato.simplecurrency.app.util.pref.BillingPreferences;
import de.meltato.simplecurrency.app.util.pref.SettingsPreferences;
import de.meltato.simplecurrency.app.tracking.Tracker;

import javax.inject.Provider;

public final class DaggerSettingsComponent implements SettingsComponent {
  /**
   * Every provider field is assigned only in initialize, which the constructor calls once.
   */
  private Provider<SettingsView> settingsViewProvider;

  private Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private Provider<SettingsPreferences> settingsPreferencesProvider;

  private Provider<CurrencyService> currencyServiceProvider;

  private Provider<InteractorImpl> settingsInteractorImplProvider;

  private Provider<Interactor> settingsInteractorProvider;

  private Provider<BillingPreferences> billingPreferencesProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<BillingHelper> billingHelperProvider;

  private Provider<SettingsTrackingImpl> settingsTrackingImplProvider;

  private Provider<SettingsTracking> settingsTrackingProvider;

  private Provider<SettingsPresenter> settingsPresenterProvider;

  private Provider<Presenter> presenterProvider;

  private Provider<DisplayUtil> displayUtilProvider;

  private Provider<FileUtil> fileUtilProvider;

  /**
   * Injector for SettingsFragment. It is the only object that inject uses.
   */
  private MembersInjector<SettingsFragment> activityInjector;

  private DaggerSettingsComponent(Builder builder) {
    // The constructor is private, so instances come only from Builder.build, which has already
    // checked every input.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns an empty Builder. All three setters must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each provider is created after the providers it receives, so no factory captures a field
    // that is still null.
    this.settingsViewProvider =
        ProvideSettingsViewFactory.create(builder.settingsModule);
    // These adapters hold only the AppComponent reference and query it on every get, so nothing is
    // fetched until a dependent provider runs.
    this.remoteConfigProvider = new RemoteConfigProvider(builder.appComponent);
    this.settingsPreferencesProvider = new SettingsPreferencesProvider(builder.appComponent);
    this.currencyServiceProvider = new CurrencyServiceProvider(builder.appComponent);
    // The interactor implementation is built from remote config, settings preferences and the
    // currency service. It is then exposed through the module as the Interactor interface.
    this.settingsInteractorImplProvider =
        SettingsInteractorImplFactory.create(
            remoteConfigProvider, settingsPreferencesProvider, currencyServiceProvider);
    this.settingsInteractorProvider =
        ProvideSettingsInteractorFactory.create(
            builder.settingsModule, settingsInteractorImplProvider);
    this.billingPreferencesProvider = new BillingPreferencesProvider(builder.appComponent);
    this.trackerProvider = new TrackerProvider(builder.appComponent);
    // The BillingModule is stored as configModule. The billing helper needs billing preferences
    // and the tracker, both read from AppComponent.
    this.billingHelperProvider =
        BillingHelperFactory.create(builder.configModule, billingPreferencesProvider, trackerProvider);
    this.settingsTrackingImplProvider = SettingsTrackingImplFactory.create(trackerProvider);
    this.settingsTrackingProvider =
        ProvideSettingsTrackingFactory.create(builder.settingsModule, settingsTrackingImplProvider);
    // noOp leaves the presenter's fields untouched after construction. Its dependencies arrive
    // only as the view, interactor, billing helper and tracking providers.
    this.settingsPresenterProvider =
        SettingsPresenterFactory.create(
            MembersInjectors.noOp(),
            settingsViewProvider,
            settingsInteractorProvider,
            billingHelperProvider,
            settingsTrackingProvider);
    // The concrete presenter passes through SettingsModule.providePresenter, so the fragment only
    // sees the Presenter interface.
    this.presenterProvider =
        ProvideSettingsPresenterFactory.create(builder.settingsModule, settingsPresenterProvider);
    this.displayUtilProvider = new DisplayUtilProvider(builder.appComponent);
    this.fileUtilProvider = new FileUtilProvider(builder.appComponent);
    // The fragment receives the presenter, plus DisplayUtil and FileUtil from AppComponent.
    this.activityInjector =
        SettingsFragmentMembersInjector.create(
            presenterProvider, displayUtilProvider, fileUtilProvider);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    // Reuses the injector built once in initialize, so new fragment instances can be injected
    // without rebuilding the chain.
    activityInjector.injectMembers(fragment);
  }

  /**
   * Setters reject null at once through Preconditions.checkNotNull and return the builder for
   * chaining.
   */
  public static final class Builder {
    private SettingsModule settingsModule;

    private BillingModule configModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Inputs are checked in a fixed order, so the exception names only the first one missing. For
     * example, calling only setAppComponent fails on SettingsModule.
     */
    public SettingsComponent build() {
      if (settingsModule == null) {
        throw new IllegalStateException(SettingsModule.class.getCanonicalName() + " must be set");
      }
      if (configModule == null) {
        throw new IllegalStateException(BillingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsComponent(this);
    }

    public Builder setSettingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder setConfigModule(BillingModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter calls the matching AppComponent method on every get. A null result becomes a
   * NullPointerException with a fixed message instead of being passed on.
   */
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

  private static class SettingsPreferencesProvider implements Provider<SettingsPreferences> {
    private final AppComponent component;

    SettingsPreferencesProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public SettingsPreferences get() {
      return Preconditions.checkNotNull(
          component.settingsPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CurrencyServiceProvider implements Provider<CurrencyService> {
    private final AppComponent component;

    CurrencyServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CurrencyService get() {
      return Preconditions.checkNotNull(
          component.currencyService(), "Cannot return null from a non-@Nullable component method");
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
          component.billingPreferences(),
          "Cannot return null from a non-@Nullable component method");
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

  private static class DisplayUtilProvider implements Provider<DisplayUtil> {
    private final AppComponent component;

    DisplayUtilProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DisplayUtil get() {
      return Preconditions.checkNotNull(
          component.displayUtil(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern. DisplayUtil and FileUtil are used only by the fragment injector.
   */
  private static class FileUtilProvider implements Provider<FileUtil> {
    private final AppComponent component;

    FileUtilProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FileUtil get() {
      return Preconditions.checkNotNull(
          component.fileUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
