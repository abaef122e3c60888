/*
 * Provides the main screen's bindings: the view handed to the constructor, plus
 * interface-to-implementation bindings for the presenter and the interactor.
 */
package de.meltato.simplecurrency.app.ui.main

import dagger.Module
import dagger.Provides

import de.meltato.simplecurrency.app.ui.main.interactor.Interactor
import de.meltato.simplecurrency.app.ui.main.interactor.MainInteractorImpl
import de.meltato.simplecurrency.app.ui.main.presenter.Presenter
import de.meltato.simplecurrency.app.ui.main.presenter.SimpleCurrencyPresenter
import de.meltato.simplecurrency.app.ui.main.view.SimpleCurrencyView

@Module
class SimpleCurrencyModule(private val view: SimpleCurrencyView) {

    /**
     * Consumers ask for Presenter and get SimpleCurrencyPresenter, which Dagger has to be able to
     * construct itself.
     */
    @Provides
    fun providePresenter(presenter: SimpleCurrencyPresenter): Presenter = presenter

    @Provides
    fun provideView(): SimpleCurrencyView = view

    /**
     * Same pattern as the presenter: Interactor resolves to MainInteractorImpl.
     */
    @Provides
    fun provideModel(interactorImpl: MainInteractorImpl): Interactor = interactorImpl
}
