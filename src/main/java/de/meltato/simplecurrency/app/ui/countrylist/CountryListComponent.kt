/*
 * Dagger component that builds the country list graph on top of AppComponent and
 * CountryListModule, then fills the fragment's injected fields.
 */
package de.meltato.simplecurrency.app.ui.countrylist

import dagger.Component
import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.ui.countrylist.view.CountryListFragment

@Component(dependencies = [AppComponent::class], modules = [CountryListModule::class])
interface CountryListComponent {
    fun inject(view: CountryListFragment)
}
