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
import de.meltato.simplecurrency.app.di.module.ApiServiceFactory;
import de.meltato.simplecurrency.app.di.module.AppModule;
import de.meltato.simplecurrency.app.di.module.ApplicationContextFactory;
import de.meltato.simplecurrency.app.di.module.ApplicationFactory;
import de.meltato.simplecurrency.app.di.module.ClientConfigFactory;
import de.meltato.simplecurrency.app.di.module.ConfigFactory;
import de.meltato.simplecurrency.app.di.module.ConfigFactory2;
import de.meltato.simplecurrency.app.di.module.ConnectionPoolFactory;
import de.meltato.simplecurrency.app.di.module.ContextServiceFactory;
import de.meltato.simplecurrency.app.di.module.CountryDaoFactory;
import de.meltato.simplecurrency.app.di.module.CountryPreferencesFactory;
import de.meltato.simplecurrency.app.di.module.CountryRepositoryFactory;
import de.meltato.simplecurrency.app.di.module.CurrencyDataDaoFactory;
import de.meltato.simplecurrency.app.di.module.CurrencySettingsFactory;
import de.meltato.simplecurrency.app.di.module.CurrencyServiceFactory;
import de.meltato.simplecurrency.app.di.module.CurrencyStoreFactory;
import de.meltato.simplecurrency.app.di.module.DatabaseFactory;
import de.meltato.simplecurrency.app.di.module.DatabaseModule;
import de.meltato.simplecurrency.app.di.module.DefaultPreferencesFactory;
import de.meltato.simplecurrency.app.di.module.ExchangeHistoryDaoFactory;
import de.meltato.simplecurrency.app.di.module.ExchangeHistoryRepositoryFactory;
import de.meltato.simplecurrency.app.di.module.ExchangePreferencesFactory;
import de.meltato.simplecurrency.app.di.module.ExchangeStoreFactory;
import de.meltato.simplecurrency.app.di.module.GsonFactory;
import de.meltato.simplecurrency.app.di.module.HeaderInterceptor;
import de.meltato.simplecurrency.app.di.module.HttpCacheFactory;
import de.meltato.simplecurrency.app.di.module.InterceptorFactory;
import de.meltato.simplecurrency.app.di.module.OkHttpClientFactory;
import de.meltato.simplecurrency.app.di.module.PreferenceModule;
import de.meltato.simplecurrency.app.di.module.PreferencesStoreFactory;
import de.meltato.simplecurrency.app.di.module.RatePreferencesFactory;
import de.meltato.simplecurrency.app.di.module.RepositoryFactory;
import de.meltato.simplecurrency.app.di.module.SchedulerFactory;
import de.meltato.simplecurrency.app.di.module.SettingsStoreFactory;
import de.meltato.simplecurrency.app.di.module.SettingsStoreFactory2;
import de.meltato.simplecurrency.app.di.module.StethoInterceptorFactory;
import de.meltato.simplecurrency.app.di.module.TrackerInterceptor;
import de.meltato.simplecurrency.app.di.module.TranslationsFactory;
import de.meltato.simplecurrency.app.di.module.UseCasesModule;
import de.meltato.simplecurrency.app.di.module.UserCurrencyDaoFactory;
import de.meltato.simplecurrency.app.di.module.UserCurrencyRepositoryFactory;
import de.meltato.simplecurrency.app.di.module.UserPreferencesFactory;
import de.meltato.simplecurrency.app.di.module.UtilModule;
import de.meltato.simplecurrency.app.util.DateDeserializer;
import de.meltato.simplecurrency.app.util.LocaleProvider;
import de.meltato.simplecurrency.app.tracking.Tracker;
import de.meltato.simplecurrency.app.util.display.DisplayUtil;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Dagger component that builds every module binding into a Provider field once, inside initialize,
 * and hands them out through the AppComponent getters. No field is assigned anywhere else.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<CountryDao> countryDaoProvider;

  private Provider<ConfigPreferences> configPreferencesProvider;

  private Provider<SharedPreferences> exchangePreferencesProvider;

  private Provider<DataPreferences> dataPreferencesProvider;

  private Provider<TranslationDataRepository> translationsRepositoryProvider;

  private Provider<LocaleProvider> contextServiceProvider;

  private Provider<GetCountryDataUseCase> countriesRepositoryProvider;

  private Provider<SharedPreferences> defaultPreferencesProvider;

  private Provider<AppPreferences> preferencesProviderTwo;

  private Provider<SharedPreferences> userPreferencesProvider;

  private Provider<BillingPreferences> settingsProvider;

  private Provider<com.firebase.jobdispatcher.GooglePlayDriver> driverProvider;

  private Provider<FirebaseJobDispatcher> jobDispatcherProvider;

  private Provider<CurrencyService> dataSyncServiceProvider;

  private Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private Provider<DisplayUtil> analyticsProvider;

  private Provider<FileUtil> networkClientProvider;

  private Provider<SimpleCurrencyApp> appProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SettingsPreferences> preferencesProvider;

  private MembersInjector<SimpleCurrencyApp> appMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<okhttp3.Cache> connectionPoolProvider;

  private Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  private Provider<Tracker> currencyApiProvider;

  private Provider<TrackerInterceptor> trackerInterceptorProvider;

  private Provider<com.readystatesoftware.chuck.ChuckInterceptor> httpCacheProvider;

  private Provider<StethoInterceptor> stethoProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<DateDeserializer> configProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<ServerApi> repositoryProvider;

  private Provider<AppDatabase> databaseProvider;

  private Provider<UserCurrencyDataDao> userCurrencyDaoProvider;

  private Provider<UserCurrencyItemUseCase> userCurrencyRepositoryProvider;

  private Provider<ExchangeHistoryDao> exchangeHistoryDaoProvider;

  private Provider<GetExchangeHistoryUseCase> exchangeHistoryRepositoryProvider;

  private Provider<SharedPreferences> countryPreferencesProvider;

  private Provider<ConfigLoader> configRepositoryProvider;

  private Provider<CurrencyDataDao> currencyDataRepositoryProvider;

  /**
   * The assert is checked only when assertions are enabled. Otherwise a null builder fails in
   * initialize at the first builder.appModule read.
   */
  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * This is the only way to get a Builder, since its constructor is private. appModule,
   * networkModule and remoteConfigModule must be set before build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  // Builds the provider graph from the modules set or defaulted in Builder.build().
  private void initialize(final Builder builder) {  
    // Order matters here. Each factory keeps the Provider references it is given at creation, so a
    // provider must be assigned before it is passed to another factory. appProvider comes first
    // because the preference factories and the database take it.
    this.appProvider = dagger.internal.DoubleCheck.provider(ApplicationFactory.create(builder.appModule));
    this.sharedPreferencesProvider =
        RatePreferencesFactory.create(builder.prefsModule, appProvider);
    this.preferencesProvider =
        SettingsStoreFactory.create(builder.prefsModule, sharedPreferencesProvider);
    // The app's members are filled from the SettingsPreferences chain just above, where
    // RatePreferencesFactory feeds SettingsStoreFactory.
    this.appMembersInjector = SimpleCurrencyAppMembersInjector.create(preferencesProvider);
    this.contextProvider = dagger.internal.DoubleCheck.provider(ApplicationContextFactory.create(builder.appModule));
    this.connectionPoolProvider =
        ConnectionPoolFactory.create(builder.networkModule, contextProvider);
    this.interceptorProvider = InterceptorFactory.create(builder.networkModule);
    this.headerInterceptorProvider = ClientConfigFactory.create(builder.networkModule);
    // The Tracker is built from preferencesProvider, so it must stay below that assignment. Its
    // provider is then given to the tracker interceptor.
    this.currencyApiProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(builder.appModule, preferencesProvider));
    this.trackerInterceptorProvider =
        CurrencyServiceFactory.create(builder.networkModule, currencyApiProvider);
    this.httpCacheProvider = HttpCacheFactory.create(builder.networkModule, contextProvider);
    this.stethoProvider = StethoInterceptorFactory.create(builder.networkModule);
    // The client takes six providers. All of them must already be assigned at this point,
    // including the connection pool and HTTP cache that both rest on contextProvider.
    this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(
            builder.networkModule,
            connectionPoolProvider,
            interceptorProvider,
            headerInterceptorProvider,
            trackerInterceptorProvider,
            httpCacheProvider,
            stethoProvider));
    this.configProvider = dagger.internal.DoubleCheck.provider(ConfigFactory2.create(builder.appModule));
    // Gson is built from the DateDeserializer, so configProvider is assigned first.
    this.gsonProvider = dagger.internal.DoubleCheck.provider(GsonFactory.create(builder.appModule, configProvider));
    // ServerApi needs both the OkHttpClient and Gson. Several use cases below share this one
    // provider.
    this.repositoryProvider =
        dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(builder.networkModule, okHttpClientProvider, gsonProvider));
    // Every DAO provider below reads databaseProvider, so it must precede them.
    this.databaseProvider = dagger.internal.DoubleCheck.provider(DatabaseFactory.create(builder.dataModule, appProvider));
    this.userCurrencyDaoProvider =
        dagger.internal.DoubleCheck.provider(UserCurrencyDaoFactory.create(builder.dataModule, databaseProvider));
    this.userCurrencyRepositoryProvider =
        dagger.internal.DoubleCheck.provider(UserCurrencyRepositoryFactory.create(builder.jobModule, userCurrencyDaoProvider));
    this.exchangeHistoryDaoProvider =
        dagger.internal.DoubleCheck.provider(ExchangeHistoryDaoFactory.create(builder.dataModule, databaseProvider));
    this.exchangeHistoryRepositoryProvider =
        dagger.internal.DoubleCheck.provider(ExchangeHistoryRepositoryFactory.create(
            builder.jobModule,
            repositoryProvider,
            exchangeHistoryDaoProvider));
    // The country, exchange, default and user SharedPreferences are separate bindings from
    // separate factories. Passing one in place of another changes which store a consumer reads.
    this.countryPreferencesProvider =
        CountryPreferencesFactory.create(builder.prefsModule, appProvider);
    this.configPreferencesProvider =
        CurrencyStoreFactory.create(
            builder.prefsModule, countryPreferencesProvider, gsonProvider);
    this.configRepositoryProvider =
        dagger.internal.DoubleCheck.provider(ConfigFactory.create(
            builder.jobModule, repositoryProvider, configPreferencesProvider));
    this.currencyDataRepositoryProvider =
        dagger.internal.DoubleCheck.provider(CurrencyDataDaoFactory.create(builder.dataModule, databaseProvider));
    this.countryDaoProvider = dagger.internal.DoubleCheck.provider(CountryDaoFactory.create(builder.dataModule, databaseProvider));
    this.exchangePreferencesProvider =
        ExchangePreferencesFactory.create(builder.prefsModule, appProvider);
    this.dataPreferencesProvider =
        ExchangeStoreFactory.create(
            builder.prefsModule, exchangePreferencesProvider, gsonProvider);
    // Translations combine the API, the currency and country DAOs and the data preferences.
    // countryDaoProvider is also reused by the countries use case just below.
    this.translationsRepositoryProvider =
        dagger.internal.DoubleCheck.provider(TranslationsFactory.create(
            builder.jobModule,
            repositoryProvider,
            currencyDataRepositoryProvider,
            countryDaoProvider,
            dataPreferencesProvider));
    this.contextServiceProvider =
        dagger.internal.DoubleCheck.provider(ContextServiceFactory.create(builder.utilModule, contextProvider));
    this.countriesRepositoryProvider =
        dagger.internal.DoubleCheck.provider(CountryRepositoryFactory.create(
            builder.jobModule, countryDaoProvider, contextServiceProvider));
    this.defaultPreferencesProvider =
        DefaultPreferencesFactory.create(builder.prefsModule, appProvider);
    this.preferencesProviderTwo =
        PreferencesStoreFactory.create(
            builder.prefsModule, defaultPreferencesProvider);
    this.userPreferencesProvider =
        UserPreferencesFactory.create(builder.prefsModule, appProvider);
    this.settingsProvider =
        CurrencySettingsFactory.create(
            builder.prefsModule, userPreferencesProvider, gsonProvider);
    // The Firebase chain runs in a fixed order: driver, then dispatcher, then the CurrencyService,
    // which also takes preferencesProvider.
    this.driverProvider =
        dagger.internal.DoubleCheck.provider(JobDispatcherDriverFactory.create(builder.remoteConfigModule));
    this.jobDispatcherProvider =
        dagger.internal.DoubleCheck.provider(FirebaseJobDispatcherFactory.create(builder.remoteConfigModule, driverProvider));
    this.dataSyncServiceProvider = dagger.internal.DoubleCheck.provider(JobDataFactory.create(builder.remoteConfigModule, jobDispatcherProvider, preferencesProvider));
    this.remoteConfigProvider =
        dagger.internal.DoubleCheck.provider(de.meltato.simplecurrency.app.di.RemoteConfigFactory.create(builder.remoteConfigModule));
    this.analyticsProvider = dagger.internal.DoubleCheck.provider(SchedulerFactory.create(builder.utilModule));
    this.networkClientProvider =
        dagger.internal.DoubleCheck.provider(SettingsStoreFactory2.create(builder.utilModule, contextProvider));
  }

  /**
   * This only fills the members of an app instance created elsewhere. It does not create the app.
   */
  @Override
  public void inject(SimpleCurrencyApp app) {  
    appMembersInjector.injectMembers(app);
  }

  @Override
  public CurrencyService currencyService() {  
    return dataSyncServiceProvider.get();
  }

  @Override
  public ServerApi serverApi() {  
    return repositoryProvider.get();
  }

  @Override
  public UserCurrencyItemUseCase userCurrencyItemUseCase() {  
    return userCurrencyRepositoryProvider.get();
  }

  @Override
  public GetExchangeHistoryUseCase exchangeHistoryUseCase() {  
    return exchangeHistoryRepositoryProvider.get();
  }

  @Override
  public ConfigLoader configLoader() {  
    return configRepositoryProvider.get();
  }

  @Override
  public TranslationDataRepository translationDataRepository() {  
    return translationsRepositoryProvider.get();
  }

  @Override
  public GetCountryDataUseCase countryDataUseCase() {  
    return countriesRepositoryProvider.get();
  }

  @Override
  public CurrencyDataDao currencyDataDao() {  
    return currencyDataRepositoryProvider.get();
  }

  /**
   * Returns AppPreferences over the default SharedPreferences. This is a different object from
   * getPrefsStore's SettingsPreferences and getSettings' BillingPreferences.
   */
  @Override
  public AppPreferences appPreferences() {  
    return preferencesProviderTwo.get();
  }

  @Override
  public BillingPreferences billingPreferences() {  
    return settingsProvider.get();
  }

  @Override
  public SettingsPreferences settingsPreferences() {  
    return preferencesProvider.get();
  }

  @Override
  public FirebaseRemoteConfig firebaseRemoteConfig() {  
    return remoteConfigProvider.get();
  }

  /**
   * Returns the DisplayUtil from SchedulerFactory on utilModule, whatever the
   * getter name says.
   */
  @Override
  public DisplayUtil displayAspectRatioCalculator() {  
    return analyticsProvider.get();
  }

  /**
   * Returns the FileUtil that SettingsStoreFactory2 builds from the application context.
   */
  @Override
  public FileUtil fileUtil() {  
    return networkClientProvider.get();
  }

  /**
   * Returns the Tracker that RepositoryFactory builds from the settings preferences.
   */
  @Override
  public Tracker tracker() {  
    return currencyApiProvider.get();
  }

  /**
   * Collects the modules before building. Three of them have no default and must be passed in. The
   * rest fall back to instances made with their no-argument constructors.
   */
  public static final class Builder {
    private AppModule appModule;

    private PreferenceModule prefsModule;

    private ApiModule networkModule;

    private DatabaseModule dataModule;

    private UseCasesModule jobModule;

    private UtilModule utilModule;

    private FirebaseModule remoteConfigModule;

    private Builder() {
    }

    /**
     * The checks run in this order, so when several modules are missing the exception names the
     * first null one of appModule, networkModule and remoteConfigModule. utilModule has no setter,
     * so it is always a new UtilModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (prefsModule == null) {
        this.prefsModule = new PreferenceModule();
      }
      if (networkModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        this.dataModule = new DatabaseModule();
      }
      if (jobModule == null) {
        this.jobModule = new UseCasesModule();
      }
      if (utilModule == null) {
        this.utilModule = new UtilModule();
      }
      if (remoteConfigModule == null) {
        throw new IllegalStateException(FirebaseModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * The argument goes through dagger.a.d.a before it is stored. Calling a setter again replaces
     * the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule networkModule) {
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule dataModule) {
      this.dataModule = dagger.internal.Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder useCasesModule(UseCasesModule jobModule) {
      this.jobModule = dagger.internal.Preconditions.checkNotNull(jobModule);
      return this;
    }

    public Builder preferenceModule(PreferenceModule prefsModule) {
      this.prefsModule = dagger.internal.Preconditions.checkNotNull(prefsModule);
      return this;
    }

    public Builder firebaseModule(FirebaseModule remoteConfigModule) {
      this.remoteConfigModule = dagger.internal.Preconditions.checkNotNull(remoteConfigModule);
      return this;
    }
  }
}
