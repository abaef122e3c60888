/*
 * Binds the country list screen for Dagger. The view given to the constructor is handed out
 * unchanged, the presenter and tracking interfaces map to their injected classes, and the
 * interactor is built around the country data use case.
 */
package de.meltato.simplecurrency.app.ui.countrylist

import dagger.Module
import dagger.Provides
import de.meltato.simplecurrency.app.data.countries.GetCountryDataUseCase
import de.meltato.simplecurrency.app.ui.countrylist.model.Interactor
import de.meltato.simplecurrency.app.ui.countrylist.model.InteractorImpl
import de.meltato.simplecurrency.app.ui.countrylist.presenter.CountryListPresenter
import de.meltato.simplecurrency.app.ui.countrylist.presenter.Presenter
import de.meltato.simplecurrency.app.ui.countrylist.view.CountryListView

@Module
class CountryListModule(private val view: CountryListView) {
    @Provides
    fun providePresenter(presenter: CountryListPresenter): Presenter = presenter

    /**
     * The return type is inferred as CountryListView, so any request for that type gets the
     * fragment that created this module.
     */
    @Provides
    fun provideView() = view

    @Provides
    fun provideModel(getCountryDataUseCase: GetCountryDataUseCase): Interactor = InteractorImpl(getCountryDataUseCase)

    @Provides
    fun provideTracking(tracking: CountryListTrackingImpl): CountryListTracking = tracking
}
