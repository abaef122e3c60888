/*
 * Dagger graph that injects an InfoFragment, combining bindings exported by AppComponent with
 * those from InfoModule.
 */
package de.meltato.simplecurrency.app.ui.info

import dagger.Component
import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.ui.info.view.InfoFragment

@Component(
    dependencies = [AppComponent::class],
    modules = [InfoModule::class]
)
interface InfoComponent {
    fun inject(view: InfoFragment)
}
