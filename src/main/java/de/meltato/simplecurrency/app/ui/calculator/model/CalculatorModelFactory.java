/*
 * Builds CalculatorModelImpl objects for Dagger's dependency graph by taking one value from each
 * of six providers and passing them to the model's constructor. The providers themselves are kept,
 * not their values, so every get() or newInstance() call asks each provider again and builds a new
 * model. Whether those six dependencies are shared between models depends on the providers
 * supplied. create() is the static entry point that wraps the providers as a Factory.
 */
package de.meltato.simplecurrency.app.ui.calculator.model;

import dagger.internal.Factory;

import de.meltato.simplecurrency.app.util.pref.AppPreferences;
import de.meltato.simplecurrency.app.util.pref.SettingsPreferences;
import de.meltato.simplecurrency.app.data.config.ConfigLoader;
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository;
import de.meltato.simplecurrency.app.data.translations.TranslationDataRepository;
import de.meltato.simplecurrency.app.data.usercurrency.UserCurrencyItemUseCase;

import javax.inject.Provider;

public final class CalculatorModelFactory implements Factory<CalculatorModelImpl> {
  private final Provider<ConfigLoader> configProvider;
  private final Provider<CurrencyDataRepository> currencyDataProvider;
  private final Provider<UserCurrencyItemUseCase> userCurrencyProvider;
  private final Provider<TranslationDataRepository> translationDataRepositoryProvider;
  private final Provider<SettingsPreferences> settingsPreferencesProvider;
  private final Provider<AppPreferences> appPreferencesProvider;

  public CalculatorModelFactory(Provider<ConfigLoader> configProvider,
      Provider<CurrencyDataRepository> currencyDataProvider,
      Provider<UserCurrencyItemUseCase> userCurrencyProvider,
      Provider<TranslationDataRepository> translationDataRepositoryProvider,
      Provider<SettingsPreferences> settingsPreferencesProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled. Without
    // them, a null is stored and fails later as a NullPointerException in newInstance().
    assert configProvider != null;
    this.configProvider = configProvider;
    assert currencyDataProvider != null;
    this.currencyDataProvider = currencyDataProvider;
    assert userCurrencyProvider != null;
    this.userCurrencyProvider = userCurrencyProvider;
    assert translationDataRepositoryProvider != null;
    this.translationDataRepositoryProvider = translationDataRepositoryProvider;
    assert settingsPreferencesProvider != null;
    this.settingsPreferencesProvider = settingsPreferencesProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public CalculatorModelImpl get() {
    return newInstance();
  }

  /**
   * Java evaluates the arguments left to right. If one provider throws, the later providers are
   * never called and no model is built.
   */
  public CalculatorModelImpl newInstance() {
    return new CalculatorModelImpl(configProvider.get(), currencyDataProvider.get(), userCurrencyProvider.get(),
        translationDataRepositoryProvider.get(), settingsPreferencesProvider.get(), appPreferencesProvider.get());
  }

  /**
   * Static counterpart to the constructor. It adds no checks beyond the constructor's asserts.
   */
  public static Factory<CalculatorModelImpl> create(Provider<ConfigLoader> configProvider,
      Provider<CurrencyDataRepository> currencyDataProvider,
      Provider<UserCurrencyItemUseCase> userCurrencyProvider,
      Provider<TranslationDataRepository> translationDataRepositoryProvider,
      Provider<SettingsPreferences> settingsPreferencesProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new CalculatorModelFactory(configProvider, currencyDataProvider, userCurrencyProvider, translationDataRepositoryProvider,
        settingsPreferencesProvider, appPreferencesProvider);
  }
}
