/*
 * Dagger module that maps the settings screen's interfaces to their concrete classes. It also
 * hands out the view object passed to its constructor, so presenter, interactor and tracking can
 * be wired against abstractions.
 */
package de.meltato.simplecurrency.app.ui.settings

import dagger.Module
import dagger.Provides
import de.meltato.simplecurrency.app.ui.settings.factory.Interactor
import de.meltato.simplecurrency.app.ui.settings.factory.InteractorImpl
import de.meltato.simplecurrency.app.ui.settings.presenter.Presenter
import de.meltato.simplecurrency.app.ui.settings.presenter.SettingsPresenter
import de.meltato.simplecurrency.app.ui.settings.view.SettingsView

@Module
class SettingsModule(
        private val settingsView: SettingsView
) {
    /**
     * Dagger supplies SettingsPresenter and this method exposes it under the Presenter type.
     */
    @Provides
    fun providePresenter(presenter: SettingsPresenter): Presenter = presenter

    @Provides
    fun provideView(): SettingsView = settingsView

    @Provides
    fun provideModel(interactorImpl: InteractorImpl): Interactor = interactorImpl

    @Provides
    fun provideTracking(tracking: SettingsTrackingImpl): SettingsTracking = tracking
}
