/*
 * Sends the upgrade screen's tracking to Tracker: a view named "Upgrade", and a button action
 * labelled "Upgrade " followed by the product's string form.
 */
package de.meltato.simplecurrency.app.ui.upgrade

import de.meltato.simplecurrency.app.network.billing.InAppProducts
import de.meltato.simplecurrency.app.tracking.Tracker

class UpgradeState(private val tracker: Tracker) : UpgradeDependency {
    override fun trackView() = tracker.trackView("Upgrade")

    override fun trackPackageClicked(product: InAppProducts) = tracker.trackButtonAction("Upgrade $product")
}
