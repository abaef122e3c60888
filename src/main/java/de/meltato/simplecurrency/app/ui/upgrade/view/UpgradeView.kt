/*
 * What UpgradePresenter hands back to the screen: the store's product details to show, and the
 * owned packages to mark.
 */
package de.meltato.simplecurrency.app.ui.upgrade.view

import com.android.billingclient.api.SkuDetails
import de.meltato.simplecurrency.app.network.billing.InAppProducts

interface UpgradeView {
    fun showPackages(skuDetails: List<SkuDetails>)
    fun markPurchased(products: List<InAppProducts>)
}
