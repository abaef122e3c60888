package de.meltato.simplecurrency.app.ui.detail

import dagger.Component

import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.di.module.BillingModule
import de.meltato.simplecurrency.app.ui.detail.view.DetailFragment

/**
 * Dagger component for the detail fragment.
 */
@Component(
        dependencies = [
            AppComponent::class
        ],
        modules = [
            DetailModule::class,
            BillingModule::class
        ]
)
/**
 * Fragment dependencies must come from DetailModule, BillingModule or the bindings AppComponent
 * exposes.
 */
interface DetailComponent {

    /**
     * Injection method.
     * @param view: [DetailFragment]: Fragment to inject into.
     */
    fun inject(view: DetailFragment)
}
