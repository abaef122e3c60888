/*
 * Dagger component for the settings screen: it combines SettingsModule and BillingModule with
 * bindings exported by AppComponent to inject the fragment.
 */
package de.meltato.simplecurrency.app.ui.settings

import dagger.Component
import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.di.module.BillingModule
import de.meltato.simplecurrency.app.ui.settings.view.SettingsFragment

@Component(dependencies = [AppComponent::class], modules = [SettingsModule::class, BillingModule::class])
interface SettingsComponent {

    fun inject(view: SettingsFragment)
}
