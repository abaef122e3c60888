/*
 * Callbacks for UpgradeDialog's buttons; one fires per button tap, and dismissing without a button
 * fires none.
 */
package de.meltato.simplecurrency.app.ui.upgrade.view

/** The buttons of [UpgradeDialog]: upgrade, learn more, and restore a purchase. */
interface UpgradeListener {
    fun onUpgradeSelected()
    fun onLearnMore()
    fun onRestorePurchase()
}
