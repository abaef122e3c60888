package de.meltato.simplecurrency.app.ui.calculator.model;

import dagger.internal.Factory;

import de.meltato.simplecurrency.app.util.pref.AppPreferences;
import de.meltato.simplecurrency.app.util.pref.SettingsPreferences;
import de.meltato.simplecurrency.app.data.config.ConfigLoader;
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository;
import de.meltato.simplecurrency.app.data.translations.TranslationDataRepository;
import de.meltato.simplecurrency.app.data.usercurrency.UserCurrencyItemUseCase;

import javax.inject.Provider;

/**
 * Creates a new CalculatorModelImpl per call. There is no members-injection step, so every
 * dependency arrives through the constructor.
 */
public final class CalculatorModelFactory implements Factory<CalculatorModelImpl> {
  private final Provider<ConfigLoader> configProvider;
  private final Provider<CurrencyDataRepository> currencyDataProvider;
  private final Provider<UserCurrencyItemUseCase> userCurrencyProvider;
  private final Provider<TranslationDataRepository> translationsProvider;
  private final Provider<SettingsPreferences> formatterProvider;
  private final Provider<AppPreferences> storageProvider;

  public CalculatorModelFactory(Provider<ConfigLoader> configProvider,
      Provider<CurrencyDataRepository> currencyDataProvider,
      Provider<UserCurrencyItemUseCase> userCurrencyProvider,
      Provider<TranslationDataRepository> translationsProvider,
      Provider<SettingsPreferences> formatterProvider,
      Provider<AppPreferences> storageProvider) {
    // Assertions are active only when enabled. Without them, a null provider fails at the first
    // get() instead of here.
    assert configProvider != null;
    this.configProvider = configProvider;
    assert currencyDataProvider != null;
    this.currencyDataProvider = currencyDataProvider;
    assert userCurrencyProvider != null;
    this.userCurrencyProvider = userCurrencyProvider;
    assert translationsProvider != null;
    this.translationsProvider = translationsProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public CalculatorModelImpl get() {
    return newInstance();
  }

  public CalculatorModelImpl newInstance() {
    // Argument order must match the CalculatorModelImpl constructor. Each provider is queried once
    // per call, so six lookups happen for every instance built.
    return new CalculatorModelImpl(configProvider.get(), currencyDataProvider.get(), userCurrencyProvider.get(),
        translationsProvider.get(), formatterProvider.get(), storageProvider.get());
  }

  public static Factory<CalculatorModelImpl> create(Provider<ConfigLoader> configProvider,
      Provider<CurrencyDataRepository> currencyDataProvider,
      Provider<UserCurrencyItemUseCase> userCurrencyProvider,
      Provider<TranslationDataRepository> translationsProvider,
      Provider<SettingsPreferences> formatterProvider,
      Provider<AppPreferences> storageProvider) {
    return new CalculatorModelFactory(configProvider, currencyDataProvider, userCurrencyProvider, translationsProvider,
        formatterProvider, storageProvider);
  }
}
