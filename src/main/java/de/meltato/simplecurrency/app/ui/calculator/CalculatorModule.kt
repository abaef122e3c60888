/*
 * Binds the calculator screen's interfaces to their implementations for CalculatorComponent. The
 * view is passed in through the constructor, so a new module instance has to be created for each
 * view. The presenter, model and tracking are requested as concrete classes, which Dagger must be
 * able to build itself.
 */
package de.meltato.simplecurrency.app.ui.calculator

import dagger.Module
import dagger.Provides
import de.meltato.simplecurrency.app.ui.calculator.presenter.CalculatorPresenter
import de.meltato.simplecurrency.app.ui.calculator.presenter.CalculatorPresenterHolder
import de.meltato.simplecurrency.app.ui.calculator.model.CalculatorModelImpl
import de.meltato.simplecurrency.app.ui.calculator.model.Interactor
import de.meltato.simplecurrency.app.ui.calculator.view.CalculatorView

@Module
class CalculatorModule(private val calculatorView: CalculatorView) {
    @Provides
    fun providePresenter(presenter: CalculatorPresenter): CalculatorPresenterHolder = presenter

    @Provides
    fun provideView(): CalculatorView = calculatorView

    @Provides
    fun provideModel(interactorImpl: CalculatorModelImpl): Interactor = interactorImpl

    @Provides
    fun provideTracking(tracking: CalculatorTrackingImpl): CalculatorTracking = tracking
}
