/*
 * Dagger graph with no modules of its own that injects WebviewActivity from the bindings
 * AppComponent exports.
 */
package de.meltato.simplecurrency.app.ui.info

import dagger.Component
import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.ui.info.view.WebviewActivity

@Component(
    dependencies = [AppComponent::class]
)
interface WebviewComponent {
    fun inject(view: WebviewActivity)
}
