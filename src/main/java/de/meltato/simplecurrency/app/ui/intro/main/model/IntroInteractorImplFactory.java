/*
 * Builds the intro screen's InteractorImpl for dependency injection from five providers:
 * preferences, config loader, currency data repository, user currency use case and translation
 * repository. The constructor only stores them. get() queries each provider and passes the results
 * to InteractorImpl by position. create() is a static route to the constructor. Java evaluates
 * arguments left to right, so the providers are always queried in their declared order.
 */
package de.meltato.simplecurrency.app.ui.intro.main.model;

import dagger.internal.Factory;

import de.meltato.simplecurrency.app.data.config.ConfigLoader;
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository;
import de.meltato.simplecurrency.app.data.translations.TranslationDataRepository;
import de.meltato.simplecurrency.app.data.usercurrency.UserCurrencyItemUseCase;
import de.meltato.simplecurrency.app.util.pref.AppPreferences;

import javax.inject.Provider;

/**
 * {@link Factory} for {@link InteractorImpl}.
 */
public final class IntroInteractorImplFactory implements Factory<InteractorImpl> {
    /**
     * The providers are passed to InteractorImpl by position in the order declared here, so this
     * order must match that constructor's parameter order.
     */
    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<ConfigLoader> configProvider;

    private final Provider<CurrencyDataRepository> currencyDataProvider;

    private final Provider<UserCurrencyItemUseCase> userCurrencyProvider;

    /**
     * This is the last constructor argument; adding a dependency means extending the fields, the
     * constructor, get() and create() together, in the same order.
     */
    private final Provider<TranslationDataRepository> translationDataRepositoryProvider;

    public IntroInteractorImplFactory(Provider<AppPreferences> appPreferencesProvider, Provider<ConfigLoader> configProvider, Provider<CurrencyDataRepository> currencyDataProvider, Provider<UserCurrencyItemUseCase> userCurrencyProvider, Provider<TranslationDataRepository> translationDataRepositoryProvider) {
        // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored and fails later, in get().
        assert appPreferencesProvider != null;
        this.appPreferencesProvider = appPreferencesProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert currencyDataProvider != null;
        this.currencyDataProvider = currencyDataProvider;
        assert userCurrencyProvider != null;
        this.userCurrencyProvider = userCurrencyProvider;
        assert translationDataRepositoryProvider != null;
        this.translationDataRepositoryProvider = translationDataRepositoryProvider;
    }

    @Override
    public InteractorImpl get() {
        // Each call builds a new InteractorImpl and asks every provider again, so nothing is
        // shared between calls unless a provider itself reuses instances.
        return new InteractorImpl(appPreferencesProvider.get(), configProvider.get(), currencyDataProvider.get(), userCurrencyProvider.get(), translationDataRepositoryProvider.get());
    }

    /**
     * Same as the constructor, but typed as Factory so callers depend only on the interface.
     */
    public static Factory<InteractorImpl> create(Provider<AppPreferences> appPreferencesProvider, Provider<ConfigLoader> configProvider, Provider<CurrencyDataRepository> currencyDataProvider, Provider<UserCurrencyItemUseCase> userCurrencyProvider, Provider<TranslationDataRepository> translationDataRepositoryProvider) {
        // No check happens here beyond the constructor's asserts.
        return new IntroInteractorImplFactory(appPreferencesProvider, configProvider, currencyDataProvider, userCurrencyProvider, translationDataRepositoryProvider);
    }
}
