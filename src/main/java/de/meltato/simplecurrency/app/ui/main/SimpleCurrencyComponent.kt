/*
 * Declares the Dagger component for the main screen, which takes bindings from AppComponent and
 * SimpleCurrencyModule and injects SimpleCurrencyActivity.
 */
package de.meltato.simplecurrency.app.ui.main

import dagger.Component

import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.ui.main.view.SimpleCurrencyActivity

@Component(dependencies = [AppComponent::class], modules = [SimpleCurrencyModule::class])
interface SimpleCurrencyComponent {

    fun inject(activity: SimpleCurrencyActivity)
}
