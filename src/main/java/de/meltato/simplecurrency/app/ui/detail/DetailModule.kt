/*
 * Dagger module for the detail screen. It puts two values fixed at construction into the graph:
 * the view and the selected user currency. It builds InteractorImpl from six graph dependencies
 * plus that currency. DetailModel and DetailPresenter are exposed under their interface types.
 */
package de.meltato.simplecurrency.app.ui.detail

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import de.meltato.simplecurrency.app.data.countries.GetCountryDataUseCase
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository
import de.meltato.simplecurrency.app.data.exchangehistory.GetExchangeHistoryUseCase
import de.meltato.simplecurrency.app.data.usercurrency.UserCurrencyItemUseCase
import de.meltato.simplecurrency.app.data.usercurrency.entities.local.UserCurrencyItem
import de.meltato.simplecurrency.app.ui.detail.model.Interactor
import de.meltato.simplecurrency.app.ui.detail.model.InteractorImpl
import de.meltato.simplecurrency.app.ui.detail.presenter.DetailPresenter
import de.meltato.simplecurrency.app.ui.detail.presenter.Presenter
import de.meltato.simplecurrency.app.ui.detail.view.DetailView
import de.meltato.simplecurrency.app.util.pref.AppPreferences

/**
 * Holds the view and the user currency that the detail screen shows.
 */
@Module
class DetailModule(private val view: DetailView, private val selectedUserCurrencyItem: UserCurrencyItem) {

    /**
     * Always returns the same view instance that was passed to the constructor.
     */
    @Provides
    fun provideDetailView(): DetailView = view

    /**
     * The selected currency is passed sixth, between appPreferences and firebaseRemoteConfig; this
     * positional order has to match InteractorImpl's constructor.
     */
    @Provides
    fun provideModel(
        currencyDataRepository: CurrencyDataRepository,
        countryDataUseCase: GetCountryDataUseCase,
        exchangeHistoryUseCase: GetExchangeHistoryUseCase,
        userCurrencyItemUseCase: UserCurrencyItemUseCase,
        appPreferences: AppPreferences,
        firebaseRemoteConfig: FirebaseRemoteConfig
    ): Interactor = InteractorImpl(currencyDataRepository, countryDataUseCase, exchangeHistoryUseCase,
        userCurrencyItemUseCase, appPreferences, selectedUserCurrencyItem, firebaseRemoteConfig)

    /**
     * Returns its argument, so whoever needs DetailInteractor gets the DetailModel itself.
     */
    @Provides
    fun provideDetailInteractor(detailModel: DetailModel): DetailInteractor = detailModel

    /**
     * Callers ask for Presenter and receive this DetailPresenter.
     */
    @Provides
    fun provideDetailPresenter(detailPresenter: DetailPresenter): Presenter = detailPresenter
}
