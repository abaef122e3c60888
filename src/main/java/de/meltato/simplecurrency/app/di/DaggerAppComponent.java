/*
 * Builds and holds the app's object graph. Builder collects the modules, and build() fills in
 * defaults or rejects missing required ones. The private constructor then runs initialize(), which
 * wires every provider field from the modules and from the providers assigned before it. Providers
 * wrapped in DoubleCheck create their object on the first get() and return that same object
 * afterwards, while the bare factories are asked again on each get(). The accessors and inject()
 * only read these fields, so nothing is built until one of them is first called, and each build()
 * yields a component with its own cached objects.
 */
package de.meltato.simplecurrency.app.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import de.meltato.simplecurrency.app.SimpleCurrencyApp;
import de.meltato.simplecurrency.app.SimpleCurrencyAppMembersInjector;
import de.meltato.simplecurrency.app.util.pref.AppPreferences;
import de.meltato.simplecurrency.app.util.pref.BillingPreferences;
import de.meltato.simplecurrency.app.util.pref.ConfigPreferences;
import de.meltato.simplecurrency.app.util.pref.DataPreferences;
import de.meltato.simplecurrency.app.util.pref.SettingsPreferences;
import de.meltato.simplecurrency.app.util.file.FileUtil;
import de.meltato.simplecurrency.app.data.ServerApi;
import de.meltato.simplecurrency.app.data.update.CurrencyService;
import de.meltato.simplecurrency.app.data.config.ConfigLoader;
import de.meltato.simplecurrency.app.data.countries.GetCountryDataUseCase;
import de.meltato.simplecurrency.app.data.countries.dao.CountryDao;
import de.meltato.simplecurrency.app.data.currencydata.dao.CurrencyDataDao;
import de.meltato.simplecurrency.app.data.exchangehistory.GetExchangeHistoryUseCase;
import de.meltato.simplecurrency.app.data.exchangehistory.dao.ExchangeHistoryDao;
import de.meltato.simplecurrency.app.data.translations.TranslationDataRepository;
import de.meltato.simplecurrency.app.data.usercurrency.UserCurrencyItemUseCase;
import de.meltato.simplecurrency.app.data.usercurrency.dao.UserCurrencyDataDao;
import de.meltato.simplecurrency.app.di.module.AppDatabase;
import de.meltato.simplecurrency.app.di.module.ApiModule;
import de.meltato.simplecurrency.app.di.module.ServerApiFactory;
import de.meltato.simplecurrency.app.di.module.AppModule;
import de.meltato.simplecurrency.app.di.module.ApplicationContextFactory;
import de.meltato.simplecurrency.app.di.module.ApplicationFactory;
import de.meltato.simplecurrency.app.di.module.HeaderInterceptorFactory;
import de.meltato.simplecurrency.app.di.module.ConfigLoaderFactory;
import de.meltato.simplecurrency.app.di.module.DateDeserializerFactory;
import de.meltato.simplecurrency.app.di.module.OkHttpCacheFactory;
import de.meltato.simplecurrency.app.di.module.LocaleProviderFactory;
import de.meltato.simplecurrency.app.di.module.CountryDaoFactory;
import de.meltato.simplecurrency.app.di.module.ConfigSharedPreferencesFactory;
import de.meltato.simplecurrency.app.di.module.GetCountryDataUseCaseFactory;
import de.meltato.simplecurrency.app.di.module.CurrencyDataDaoFactory;
import de.meltato.simplecurrency.app.di.module.BillingPreferencesFactory;
import de.meltato.simplecurrency.app.di.module.TrackerInterceptorFactory;
import de.meltato.simplecurrency.app.di.module.ConfigPreferencesFactory;
import de.meltato.simplecurrency.app.di.module.DatabaseFactory;
import de.meltato.simplecurrency.app.di.module.DatabaseModule;
import de.meltato.simplecurrency.app.di.module.AppSharedPreferencesFactory;
import de.meltato.simplecurrency.app.di.module.ExchangeHistoryDaoFactory;
import de.meltato.simplecurrency.app.di.module.GetExchangeHistoryUseCaseFactory;
import de.meltato.simplecurrency.app.di.module.DataSharedPreferencesFactory;
import de.meltato.simplecurrency.app.di.module.DataPreferencesFactory;
import de.meltato.simplecurrency.app.di.module.GsonFactory;
import de.meltato.simplecurrency.app.di.module.HeaderInterceptor;
import de.meltato.simplecurrency.app.di.module.ChuckInterceptorFactory;
import de.meltato.simplecurrency.app.di.module.LoggingInterceptorFactory;
import de.meltato.simplecurrency.app.di.module.OkHttpClientFactory;
import de.meltato.simplecurrency.app.di.module.PreferenceModule;
import de.meltato.simplecurrency.app.di.module.AppPreferencesFactory;
import de.meltato.simplecurrency.app.di.module.SettingsSharedPreferencesFactory;
import de.meltato.simplecurrency.app.di.module.TrackerFactory;
import de.meltato.simplecurrency.app.di.module.DisplayUtilFactory;
import de.meltato.simplecurrency.app.di.module.SettingsPreferencesFactory;
import de.meltato.simplecurrency.app.di.module.FileUtilFactory;
import de.meltato.simplecurrency.app.di.module.StethoInterceptorFactory;
import de.meltato.simplecurrency.app.di.module.TrackerInterceptor;
import de.meltato.simplecurrency.app.di.module.TranslationDataRepositoryFactory;
import de.meltato.simplecurrency.app.di.module.UseCasesModule;
import de.meltato.simplecurrency.app.di.module.UserCurrencyDaoFactory;
import de.meltato.simplecurrency.app.di.module.UserCurrencyItemUseCaseFactory;
import de.meltato.simplecurrency.app.di.module.BillingSharedPreferencesFactory;
import de.meltato.simplecurrency.app.di.module.UtilModule;
import de.meltato.simplecurrency.app.util.DateDeserializer;
import de.meltato.simplecurrency.app.util.LocaleProvider;
import de.meltato.simplecurrency.app.tracking.Tracker;
import de.meltato.simplecurrency.app.util.display.DisplayUtil;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Implements AppComponent by delegating each accessor to one provider field; every field is
 * assigned once, in initialize(), and is null until the constructor has run it.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<CountryDao> countryDaoProvider;

  private Provider<ConfigPreferences> configPreferencesProvider;

  private Provider<SharedPreferences> dataSharedPreferencesProvider;

  private Provider<DataPreferences> dataPreferencesProvider;

  private Provider<TranslationDataRepository> translationDataRepositoryProvider;

  private Provider<LocaleProvider> localeProviderProvider;

  private Provider<GetCountryDataUseCase> countryDataUseCaseProvider;

  private Provider<SharedPreferences> appSharedPreferencesProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<SharedPreferences> billingSharedPreferencesProvider;

  private Provider<BillingPreferences> billingPreferencesProvider;

  /**
   * Holds the GooglePlayDriver provider that the job dispatcher provider is built from.
   */
  private Provider<com.firebase.jobdispatcher.GooglePlayDriver> driverProvider;

  private Provider<FirebaseJobDispatcher> jobDispatcherProvider;

  private Provider<CurrencyService> currencyServiceProvider;

  private Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private Provider<DisplayUtil> displayUtilProvider;

  private Provider<FileUtil> fileUtilProvider;

  private Provider<SimpleCurrencyApp> appProvider;

  private Provider<SharedPreferences> settingsSharedPreferencesProvider;

  private Provider<SettingsPreferences> settingsPreferencesProvider;

  /**
   * Unlike the fields around it this is a MembersInjector, and it is used only by
   * inject(SimpleCurrencyApp).
   */
  private MembersInjector<SimpleCurrencyApp> appMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<okhttp3.Cache> cacheProvider;

  private Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<TrackerInterceptor> trackerInterceptorProvider;

  private Provider<com.readystatesoftware.chuck.ChuckInterceptor> chuckInterceptorProvider;

  private Provider<StethoInterceptor> stethoProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<DateDeserializer> dateDeserializerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<ServerApi> serverApiProvider;

  private Provider<AppDatabase> databaseProvider;

  private Provider<UserCurrencyDataDao> userCurrencyDaoProvider;

  private Provider<UserCurrencyItemUseCase> userCurrencyItemUseCaseProvider;

  private Provider<ExchangeHistoryDao> exchangeHistoryDaoProvider;

  private Provider<GetExchangeHistoryUseCase> exchangeHistoryUseCaseProvider;

  private Provider<SharedPreferences> configSharedPreferencesProvider;

  private Provider<ConfigLoader> configLoaderProvider;

  private Provider<CurrencyDataDao> currencyDataDaoProvider;

  /**
   * Only reachable through Builder.build(), which has already replaced a null prefsModule,
   * databaseModule, useCasesModule or utilModule with a new instance, so every module field
   * initialize() reads is set.
   */
  private DaggerAppComponent(Builder builder) {  
    // The assert only checks when Java assertions are enabled; otherwise a null builder fails at
    // the first field read in initialize().
    assert builder != null;
    initialize(builder);
  }

  /**
   * This is the only way to get a Builder, since its constructor is private. appModule,
   * apiModule and firebaseModule must be set before build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  // Builds the provider graph from the modules set or defaulted in Builder.build().
  private void initialize(final Builder builder) {  
    // Order matters in this method because each create() call captures the provider field values
    // it is given at that moment, so a field read before its own assignment would be passed as
    // null. The application is cached, so the SharedPreferences factories and the database below
    // that take appProvider all reach one application object.
    this.appProvider = dagger.internal.DoubleCheck.provider(ApplicationFactory.create(builder.appModule));
    // Neither this SharedPreferences provider nor the SettingsPreferences provider built on it is
    // wrapped in DoubleCheck, so no caching happens at this level and every get() reaches the
    // factory again.
    this.settingsSharedPreferencesProvider =
        SettingsSharedPreferencesFactory.create(builder.prefsModule, appProvider);
    this.settingsPreferencesProvider =
        SettingsPreferencesFactory.create(builder.prefsModule, settingsSharedPreferencesProvider);
    // The app's members are filled from the SettingsPreferences chain just above, where
    // SettingsSharedPreferencesFactory feeds SettingsPreferencesFactory.
    this.appMembersInjector = SimpleCurrencyAppMembersInjector.create(settingsPreferencesProvider);
    // contextProvider is cached and is shared by the cache, the Chuck interceptor, LocaleProvider
    // and FileUtil, so all of them are given one Context object.
    this.contextProvider = dagger.internal.DoubleCheck.provider(ApplicationContextFactory.create(builder.appModule));
    // The cache and the logging, header, tracker, Chuck and Stetho interceptor providers are
    // unscoped; in this component only the factory of the cached okHttpClientProvider receives
    // them.
    this.cacheProvider =
        OkHttpCacheFactory.create(builder.apiModule, contextProvider);
    this.loggingInterceptorProvider = LoggingInterceptorFactory.create(builder.apiModule);
    this.headerInterceptorProvider = HeaderInterceptorFactory.create(builder.apiModule);
    // The Tracker is built from settingsPreferencesProvider, so it must stay below that assignment. Its
    // provider is then given to the tracker interceptor.
    this.trackerProvider = dagger.internal.DoubleCheck.provider(TrackerFactory.create(builder.appModule, settingsPreferencesProvider));
    // Because trackerProvider is cached, any Tracker taken through it, by the interceptor or by
    // tracker(), is the same object, whichever asks first.
    this.trackerInterceptorProvider =
        TrackerInterceptorFactory.create(builder.apiModule, trackerProvider);
    // The Chuck interceptor is the only interceptor here that needs a Context.
    this.chuckInterceptorProvider = ChuckInterceptorFactory.create(builder.apiModule, contextProvider);
    this.stethoProvider = StethoInterceptorFactory.create(builder.apiModule);
    // The client takes six providers. All of them must already be assigned at this point,
    // including the cache and the Chuck interceptor that both rest on contextProvider.
    this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(
            builder.apiModule,
            cacheProvider,
            loggingInterceptorProvider,
            headerInterceptorProvider,
            trackerInterceptorProvider,
            chuckInterceptorProvider,
            stethoProvider));
    // Cached, so the cached Gson below is built around a single DateDeserializer.
    this.dateDeserializerProvider = dagger.internal.DoubleCheck.provider(DateDeserializerFactory.create(builder.appModule));
    // Gson is built from the DateDeserializer, so dateDeserializerProvider is assigned first.
    this.gsonProvider = dagger.internal.DoubleCheck.provider(GsonFactory.create(builder.appModule, dateDeserializerProvider));
    // One ServerApi is created on first use from the cached client and Gson, and the same provider
    // is then given to the exchange history use case, the ConfigLoader and the
    // TranslationDataRepository.
    this.serverApiProvider =
        dagger.internal.DoubleCheck.provider(ServerApiFactory.create(builder.apiModule, okHttpClientProvider, gsonProvider));
    // The database is cached and the user currency, exchange history, currency data and country
    // DAO providers all take databaseProvider, so those four DAOs are built over the same
    // AppDatabase.
    this.databaseProvider = dagger.internal.DoubleCheck.provider(DatabaseFactory.create(builder.databaseModule, appProvider));
    this.userCurrencyDaoProvider =
        dagger.internal.DoubleCheck.provider(UserCurrencyDaoFactory.create(builder.databaseModule, databaseProvider));
    this.userCurrencyItemUseCaseProvider =
        dagger.internal.DoubleCheck.provider(UserCurrencyItemUseCaseFactory.create(builder.useCasesModule, userCurrencyDaoProvider));
    this.exchangeHistoryDaoProvider =
        dagger.internal.DoubleCheck.provider(ExchangeHistoryDaoFactory.create(builder.databaseModule, databaseProvider));
    this.exchangeHistoryUseCaseProvider =
        dagger.internal.DoubleCheck.provider(GetExchangeHistoryUseCaseFactory.create(
            builder.useCasesModule,
            serverApiProvider,
            exchangeHistoryDaoProvider));
    // The config, data and billing preferences take gsonProvider as well as their
    // SharedPreferences, so they must stay below the gsonProvider assignment.
    this.configSharedPreferencesProvider =
        ConfigSharedPreferencesFactory.create(builder.prefsModule, appProvider);
    this.configPreferencesProvider =
        ConfigPreferencesFactory.create(
            builder.prefsModule, configSharedPreferencesProvider, gsonProvider);
    this.configLoaderProvider =
        dagger.internal.DoubleCheck.provider(ConfigLoaderFactory.create(
            builder.useCasesModule, serverApiProvider, configPreferencesProvider));
    this.currencyDataDaoProvider =
        dagger.internal.DoubleCheck.provider(CurrencyDataDaoFactory.create(builder.databaseModule, databaseProvider));
    // countryDaoProvider must be assigned before translationDataRepositoryProvider and
    // countryDataUseCaseProvider, which both take it.
    this.countryDaoProvider = dagger.internal.DoubleCheck.provider(CountryDaoFactory.create(builder.databaseModule, databaseProvider));
    this.dataSharedPreferencesProvider =
        DataSharedPreferencesFactory.create(builder.prefsModule, appProvider);
    this.dataPreferencesProvider =
        DataPreferencesFactory.create(
            builder.prefsModule, dataSharedPreferencesProvider, gsonProvider);
    // The repository takes the ServerApi, the currency data and country DAOs and DataPreferences,
    // so all four fields must be set above it.
    this.translationDataRepositoryProvider =
        dagger.internal.DoubleCheck.provider(TranslationDataRepositoryFactory.create(
            builder.useCasesModule,
            serverApiProvider,
            currencyDataDaoProvider,
            countryDaoProvider,
            dataPreferencesProvider));
    this.localeProviderProvider =
        dagger.internal.DoubleCheck.provider(LocaleProviderFactory.create(builder.utilModule, contextProvider));
    // The country use case takes localeProviderProvider, which is why that field is assigned just
    // before it.
    this.countryDataUseCaseProvider =
        dagger.internal.DoubleCheck.provider(GetCountryDataUseCaseFactory.create(
            builder.useCasesModule, countryDaoProvider, localeProviderProvider));
    // App and billing preferences are left unscoped, so appPreferences() and billingPreferences()
    // are not cached by this component.
    this.appSharedPreferencesProvider =
        AppSharedPreferencesFactory.create(builder.prefsModule, appProvider);
    this.appPreferencesProvider =
        AppPreferencesFactory.create(
            builder.prefsModule, appSharedPreferencesProvider);
    this.billingSharedPreferencesProvider =
        BillingSharedPreferencesFactory.create(builder.prefsModule, appProvider);
    this.billingPreferencesProvider =
        BillingPreferencesFactory.create(
            builder.prefsModule, billingSharedPreferencesProvider, gsonProvider);
    // The Firebase chain runs in a fixed order: driver, then dispatcher, then the CurrencyService,
    // which also takes settingsPreferencesProvider.
    this.driverProvider =
        dagger.internal.DoubleCheck.provider(JobDispatcherDriverFactory.create(builder.firebaseModule));
    // The dispatcher is cached, so everything reading jobDispatcherProvider, including the
    // CurrencyService below, shares one dispatcher over one cached driver.
    this.jobDispatcherProvider =
        dagger.internal.DoubleCheck.provider(FirebaseJobDispatcherFactory.create(builder.firebaseModule, driverProvider));
    // CurrencyService is cached, but its factory takes the unscoped settingsPreferencesProvider,
    // so the SettingsPreferences it received need not be the object settingsPreferences() returns
    // later.
    this.currencyServiceProvider = dagger.internal.DoubleCheck.provider(CurrencyServiceFactory.create(builder.firebaseModule, jobDispatcherProvider, settingsPreferencesProvider));
    // Remote config takes only the Firebase module and is cached, so firebaseRemoteConfig()
    // returns the first object the module gave on every later call.
    this.remoteConfigProvider =
        dagger.internal.DoubleCheck.provider(de.meltato.simplecurrency.app.di.RemoteConfigFactory.create(builder.firebaseModule));
    // Both util objects are cached; FileUtil also takes contextProvider, which is assigned near
    // the top.
    this.displayUtilProvider = dagger.internal.DoubleCheck.provider(DisplayUtilFactory.create(builder.utilModule));
    this.fileUtilProvider =
        dagger.internal.DoubleCheck.provider(FileUtilFactory.create(builder.utilModule, contextProvider));
  }

  /**
   * Hands the app to the injector built from settingsPreferencesProvider; since that provider is
   * not wrapped in DoubleCheck, this component keeps no SettingsPreferences of its own for the
   * app.
   */
  @Override
  public void inject(SimpleCurrencyApp app) {  
    appMembersInjector.injectMembers(app);
  }

  /**
   * The first call builds the driver, the dispatcher and the service through their cached
   * providers; later calls return that same service.
   */
  @Override
  public CurrencyService currencyService() {  
    return currencyServiceProvider.get();
  }

  /**
   * The first call triggers the cached OkHttpClient and Gson providers behind the ServerApi; later
   * calls return the cached ServerApi.
   */
  @Override
  public ServerApi serverApi() {  
    return serverApiProvider.get();
  }

  /**
   * Cached, and built over the cached user currency DAO.
   */
  @Override
  public UserCurrencyItemUseCase userCurrencyItemUseCase() {  
    return userCurrencyItemUseCaseProvider.get();
  }

  /**
   * Cached; its first call can also trigger the ServerApi and the database.
   */
  @Override
  public GetExchangeHistoryUseCase exchangeHistoryUseCase() {  
    return exchangeHistoryUseCaseProvider.get();
  }

  /**
   * Cached; its first call can also trigger the ServerApi and a ConfigPreferences.
   */
  @Override
  public ConfigLoader configLoader() {  
    return configLoaderProvider.get();
  }

  /**
   * Cached, and built from the same ServerApi and database providers as the other use cases.
   */
  @Override
  public TranslationDataRepository translationDataRepository() {  
    return translationDataRepositoryProvider.get();
  }

  /**
   * Cached; it takes the same country DAO provider as the translation repository.
   */
  @Override
  public GetCountryDataUseCase countryDataUseCase() {  
    return countryDataUseCaseProvider.get();
  }

  /**
   * Returns the cached DAO from the same provider the TranslationDataRepository takes.
   */
  @Override
  public CurrencyDataDao currencyDataDao() {  
    return currencyDataDaoProvider.get();
  }

  /**
   * Returns AppPreferences over the default SharedPreferences. This is a different object from
   * settingsPreferences()' SettingsPreferences and billingPreferences()' BillingPreferences.
   */
  @Override
  public AppPreferences appPreferences() {  
    // Not cached by this component; each call goes back to AppPreferencesFactory.
    return appPreferencesProvider.get();
  }

  /**
   * Not cached here either; each call goes back to BillingPreferencesFactory.
   */
  @Override
  public BillingPreferences billingPreferences() {  
    return billingPreferencesProvider.get();
  }

  /**
   * Not cached, so the result need not be the object the Tracker, the CurrencyService or inject()
   * received.
   */
  @Override
  public SettingsPreferences settingsPreferences() {  
    return settingsPreferencesProvider.get();
  }

  @Override
  public FirebaseRemoteConfig firebaseRemoteConfig() {  
    return remoteConfigProvider.get();
  }

  @Override
  public DisplayUtil displayUtil() {  
    return displayUtilProvider.get();
  }

  /**
   * Returns the FileUtil that FileUtilFactory builds from the application context.
   */
  @Override
  public FileUtil fileUtil() {  
    return fileUtilProvider.get();
  }

  /**
   * Returns the Tracker that TrackerFactory builds from the settings preferences.
   */
  @Override
  public Tracker tracker() {  
    // Cached: the same Tracker the tracker interceptor receives through trackerProvider.
    return trackerProvider.get();
  }

  /**
   * Collects modules through chained setters; the component captures the module references in
   * initialize(), so setter calls after build() do not change a component already built.
   */
  public static final class Builder {
    private AppModule appModule;

    private PreferenceModule prefsModule;

    private ApiModule apiModule;

    private DatabaseModule databaseModule;

    private UseCasesModule useCasesModule;

    private UtilModule utilModule;

    private FirebaseModule firebaseModule;

    /**
     * Private, so builder() is the only way to create one.
     */
    private Builder() {
    }

    /**
     * The checks run in this order, so when several modules are missing the exception names the
     * first null one of appModule, apiModule and firebaseModule. utilModule has no setter,
     * so it is always a new UtilModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Optional modules fall back to a new default instance that is written into the builder, so
      // a second build() reuses that same module object.
      if (prefsModule == null) {
        this.prefsModule = new PreferenceModule();
      }
      if (apiModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (useCasesModule == null) {
        this.useCasesModule = new UseCasesModule();
      }
      if (utilModule == null) {
        this.utilModule = new UtilModule();
      }
      if (firebaseModule == null) {
        throw new IllegalStateException(FirebaseModule.class.getCanonicalName() + " must be set");
      }
      // Each call makes a new component with its own DoubleCheck caches, even from the same
      // builder, so two components do not share cached objects such as the database.
      return new DaggerAppComponent(this);
    }

    /**
     * The argument goes through Preconditions.checkNotNull before it is stored. Calling a setter again replaces
     * the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      // Setters return this so calls can be chained before build().
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * apiModule is required; build() throws if this setter was never called.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = dagger.internal.Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Optional: without this call build() uses a new DatabaseModule.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = dagger.internal.Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Optional: without this call build() uses a new UseCasesModule.
     */
    public Builder useCasesModule(UseCasesModule useCasesModule) {
      this.useCasesModule = dagger.internal.Preconditions.checkNotNull(useCasesModule);
      return this;
    }

    /**
     * Optional: without this call build() uses a new PreferenceModule.
     */
    public Builder preferenceModule(PreferenceModule prefsModule) {
      this.prefsModule = dagger.internal.Preconditions.checkNotNull(prefsModule);
      return this;
    }

    /**
     * Required: build() throws IllegalStateException if this setter was never called.
     */
    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = dagger.internal.Preconditions.checkNotNull(firebaseModule);
      return this;
    }
  }
}
