/*
 * Dagger component for the upgrade screen, built on AppComponent's bindings plus UpgradeModule and
 * BillingModule; injectMembers fills UpgradeFragment's injected presenter.
 */
package de.meltato.simplecurrency.app.ui.upgrade

import dagger.Component
import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.di.module.BillingModule
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeFragment

@Component(dependencies = [AppComponent::class], modules = [UpgradeModule::class, BillingModule::class])
interface UpgradeComponent {
    fun injectMembers(upgradeFragment: UpgradeFragment)
}
