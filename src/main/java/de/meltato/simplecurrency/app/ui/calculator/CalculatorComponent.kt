/*
 * Dagger component that injects CalculatorFragment, taking shared bindings from AppComponent and
 * screen bindings from CalculatorModule and BillingModule.
 */
package de.meltato.simplecurrency.app.ui.calculator

import dagger.Component
import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.di.module.BillingModule
import de.meltato.simplecurrency.app.ui.calculator.view.CalculatorFragment

@Component(dependencies = [(AppComponent::class)], modules = [(CalculatorModule::class), (BillingModule::class)])
interface CalculatorComponent {
    fun inject(view: CalculatorFragment)
}
