/*
 * A Dagger component on top of AppComponent alone that fills UpdateService's injected repository
 * fields.
 */
package de.meltato.simplecurrency.app.ui.main

import dagger.Component

import de.meltato.simplecurrency.app.di.AppComponent

@Component(dependencies = [AppComponent::class])
interface UpdateServiceComponent {

    fun inject(service: UpdateService)
}
