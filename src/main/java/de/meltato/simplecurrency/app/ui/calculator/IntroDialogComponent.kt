/*
 * Dagger component that injects IntroDialog using only bindings exposed by AppComponent.
 */
package de.meltato.simplecurrency.app.ui.calculator

import dagger.Component
import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.ui.calculator.view.IntroDialog

@Component(dependencies = [(AppComponent::class)])
interface IntroDialogComponent {
    fun inject(view: IntroDialog)
}
