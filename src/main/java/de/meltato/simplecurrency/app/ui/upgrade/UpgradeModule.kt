/*
 * Binds the upgrade screen's pieces: the view passed to the constructor, UpgradeState as the
 * UpgradeDependency and UpgradePresenter as the Presenter. Each provide method returns its
 * argument unchanged.
 */
package de.meltato.simplecurrency.app.ui.upgrade

import dagger.Module
import dagger.Provides
import de.meltato.simplecurrency.app.ui.upgrade.presenter.Presenter
import de.meltato.simplecurrency.app.ui.upgrade.presenter.UpgradePresenter
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeView

@Module
class UpgradeModule(private val view: UpgradeView) {
    @Provides
    fun provideView(): UpgradeView = view

    @Provides
    fun provideDependency(upgradeState: UpgradeState): UpgradeDependency = upgradeState

    @Provides
    fun providePresenter(upgradePresenter: UpgradePresenter): Presenter = upgradePresenter
}
