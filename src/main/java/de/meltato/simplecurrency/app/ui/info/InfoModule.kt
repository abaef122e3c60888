/*
 * Supplies the info screen's pieces to InfoComponent: the view given to the constructor,
 * InfoPresenter as Presenter, InfoTrackingImpl as InfoTracking, and an InteractorImpl over the
 * currency repository. Because it holds one view, each screen instance needs its own module.
 */
package de.meltato.simplecurrency.app.ui.info

import dagger.Module
import dagger.Provides
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository
import de.meltato.simplecurrency.app.ui.info.model.Interactor
import de.meltato.simplecurrency.app.ui.info.model.InteractorImpl
import de.meltato.simplecurrency.app.ui.info.presenter.InfoPresenter
import de.meltato.simplecurrency.app.ui.info.presenter.Presenter
import de.meltato.simplecurrency.app.ui.info.view.InfoView

@Module
class InfoModule(private val view: InfoView) {

    @Provides
    fun providePresenter(presenter: InfoPresenter): Presenter = presenter

    @Provides
    fun provideView(): InfoView = view

    @Provides
    fun provideModel(currencyDataUseCase: CurrencyDataRepository): Interactor = InteractorImpl(currencyDataUseCase)

    @Provides
    fun provideTracking(tracking: InfoTrackingImpl): InfoTracking = tracking
}
