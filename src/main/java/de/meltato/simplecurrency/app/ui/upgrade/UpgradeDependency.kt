/*
 * The two tracking calls UpgradePresenter makes: one on each resume and one on each package click.
 */
package de.meltato.simplecurrency.app.ui.upgrade

import de.meltato.simplecurrency.app.network.billing.InAppProducts

/**
 * Tracking of the upgrade screen.
 */
interface UpgradeDependency {
    fun trackView()
    fun trackPackageClicked(product: InAppProducts)
}
