package de.meltato.simplecurrency.app.ui.detail

import dagger.Component

import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.ui.detail.view.CustomRateDialog

/**
 * Dagger component for the custom rate dialog.
 */
@Component(
        dependencies = [
            AppComponent::class
        ]
)
/**
 * This component has no modules of its own, so the dialog can only receive what AppComponent
 * exposes.
 */
interface CustomRateDialogComponent {

    /**
     * Injection method.
     * @param view: [CustomRateDialog]: Dialog to inject into.
     */
    fun inject(view: CustomRateDialog)
}
