/*
 * Backs the detail screen's Interactor binding. Each get() pulls the currency data repository, the
 * country, exchange history and user currency use cases, the preferences and the remote config
 * from their providers. DetailModule.provideModel then combines them with the module's selected
 * currency into an InteractorImpl. That currency is the same for every call because it lives in
 * the module, while everything else is up to the providers.
 */
package de.meltato.simplecurrency.app.ui.detail;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.util.pref.AppPreferences;
import de.meltato.simplecurrency.app.data.countries.GetCountryDataUseCase;
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository;
import de.meltato.simplecurrency.app.data.exchangehistory.GetExchangeHistoryUseCase;
import de.meltato.simplecurrency.app.data.usercurrency.UserCurrencyItemUseCase;
import de.meltato.simplecurrency.app.ui.detail.model.Interactor;

import javax.inject.Provider;

/**
 * Creates a Interactor through detailModule.provideModel on each get() and keeps no
 * instance between calls.
 */
public final class ProvideDetailModelFactory implements Factory<Interactor> {
    /**
     * Supplies the selected user currency through provideModel; a factory built around another
     * module yields interactors for that module's currency.
     */
    private final DetailModule detailModule;

    /**
     * First provideModel argument. Each provider is asked once per get(), so whether interactors
     * share a dependency depends on that provider.
     */
    private final Provider<CurrencyDataRepository> currencyDataRepositoryProvider;

    /**
     * Second argument to provideModel.
     */
    private final Provider<GetCountryDataUseCase> countryDataUseCaseProvider;

    /**
     * Third argument to provideModel.
     */
    private final Provider<GetExchangeHistoryUseCase> exchangeHistoryUseCaseProvider;

    /**
     * Fourth argument to provideModel.
     */
    private final Provider<UserCurrencyItemUseCase> userCurrencyItemUseCaseProvider;

    /**
     * Fifth argument; InteractorImpl receives the selected currency right after it.
     */
    private final Provider<AppPreferences> appPreferencesProvider;

    /**
     * Sixth and last argument; InteractorImpl receives it after the selected currency.
     */
    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

    /**
     * Parameters follow the module method's order. When adding a dependency, keep this
     * constructor, create() and get() in the same order.
     */
    public ProvideDetailModelFactory(
            DetailModule detailModule,
            Provider<CurrencyDataRepository> currencyDataRepositoryProvider,
            Provider<GetCountryDataUseCase> countryDataUseCaseProvider,
            Provider<GetExchangeHistoryUseCase> exchangeHistoryUseCaseProvider,
            Provider<UserCurrencyItemUseCase> userCurrencyItemUseCaseProvider,
            Provider<AppPreferences> appPreferencesProvider,
            Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        // These asserts fire only with assertions enabled. Without them, a null provider fails on
        // the first get().
        assert detailModule != null;
        this.detailModule = detailModule;
        assert currencyDataRepositoryProvider != null;
        this.currencyDataRepositoryProvider = currencyDataRepositoryProvider;
        assert countryDataUseCaseProvider != null;
        this.countryDataUseCaseProvider = countryDataUseCaseProvider;
        assert exchangeHistoryUseCaseProvider != null;
        this.exchangeHistoryUseCaseProvider = exchangeHistoryUseCaseProvider;
        assert userCurrencyItemUseCaseProvider != null;
        this.userCurrencyItemUseCaseProvider = userCurrencyItemUseCaseProvider;
        assert appPreferencesProvider != null;
        this.appPreferencesProvider = appPreferencesProvider;
        assert remoteConfigProvider != null;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public Interactor get() {
        // All six dependencies are fetched in parameter order before the module runs, so a
        // throwing provider means no interactor is built. A null from the module becomes a
        // NullPointerException instead of a null interactor.
        return Preconditions.checkNotNull(detailModule.provideModel(currencyDataRepositoryProvider.get(), countryDataUseCaseProvider.get(), exchangeHistoryUseCaseProvider.get(), userCurrencyItemUseCaseProvider.get(), appPreferencesProvider.get(), remoteConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Entry point used by the component. It returns the plain factory, with no caching around it.
     */
    public static Factory<Interactor> create(
            DetailModule detailModule,
            Provider<CurrencyDataRepository> currencyDataRepositoryProvider,
            Provider<GetCountryDataUseCase> countryDataUseCaseProvider,
            Provider<GetExchangeHistoryUseCase> exchangeHistoryUseCaseProvider,
            Provider<UserCurrencyItemUseCase> userCurrencyItemUseCaseProvider,
            Provider<AppPreferences> appPreferencesProvider,
            Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        // Arguments go to the constructor unchanged and in the same order.
        return new ProvideDetailModelFactory(detailModule, currencyDataRepositoryProvider, countryDataUseCaseProvider, exchangeHistoryUseCaseProvider, userCurrencyItemUseCaseProvider, appPreferencesProvider, remoteConfigProvider);
    }
}
