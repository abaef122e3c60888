/*
 * Fills an existing UpdateService with a CurrencyDataRepository and a TranslationDataRepository.
 * Each is taken from its provider at injection time and written directly into a non-private field
 * of the service.
 */
package de.meltato.simplecurrency.app.ui.main;

import dagger.MembersInjector;

import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository;
import de.meltato.simplecurrency.app.data.translations.TranslationDataRepository;

import javax.inject.Provider;

public final class UpdateServiceMembersInjector implements MembersInjector<UpdateService> {
    private final Provider<CurrencyDataRepository> currencyDataProvider;

    private final Provider<TranslationDataRepository> translationDataProvider;

    public UpdateServiceMembersInjector(Provider<CurrencyDataRepository> currencyDataProvider, Provider<TranslationDataRepository> translationDataProvider) {
        assert currencyDataProvider != null;
        this.currencyDataProvider = currencyDataProvider;
        assert translationDataProvider != null;
        this.translationDataProvider = translationDataProvider;
    }

    public static MembersInjector<UpdateService> create(Provider<CurrencyDataRepository> currencyDataProvider, Provider<TranslationDataRepository> translationDataProvider) {
        return new UpdateServiceMembersInjector(currencyDataProvider, translationDataProvider);
    }

    @Override
    public void injectMembers(UpdateService instance) {
        // A null service is rejected before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The currency repository is fetched and assigned first, so if that get() throws, the
        // translation field is left unchanged.
        instance.currencyDataUseCase = currencyDataProvider.get();
        instance.translationDataUseCase = translationDataProvider.get();
    }
}
