/*
 * Runs the upgrade screen. Every resume tracks a view and starts two billing queries, one filling
 * in the store details and one marking owned packages, both observed on the main thread. A package
 * click is tracked and routed to the matching purchase call. onDestroy closes the billing helper,
 * so no billing calls should follow it.
 */
package de.meltato.simplecurrency.app.ui.upgrade.presenter

import de.meltato.simplecurrency.app.network.billing.BillingHelper
import de.meltato.simplecurrency.app.network.billing.InAppProducts
import de.meltato.simplecurrency.app.ui.upgrade.UpgradeDependency
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeView
import de.meltato.simplecurrency.app.util.extensions.observeOnMainThread
import timber.log.Timber

/**
 * Shows the packages with the store's details and which of them the user owns; a click starts the
 * purchase of that package.
 */
class UpgradePresenter(
    private val view: UpgradeView,
    private val billingHelper: BillingHelper,
    private val tracking: UpgradeDependency
) : Presenter() {

    override fun onResume() {
        tracking.trackView()
        // The two queries are not chained: the view may receive either result first, and an error
        // in one is logged without stopping the other.
        billingHelper.fetchSkuInformation().observeOnMainThread()
            .subscribe({ view.showPackages(it) }, { Timber.w(it) }).addToComposite()
        billingHelper.fetchPurchasedProducts().observeOnMainThread()
            .subscribe({ view.markPurchased(it) }, { Timber.w(it) }).addToComposite()
    }

    override fun onPackageClicked(product: InAppProducts) {
        tracking.trackPackageClicked(product)
        // Each of the four product constants maps to exactly one purchase method.
        when (product) {
            InAppProducts.PACKAGE_1 -> billingHelper.purchasePackage1Product()
            InAppProducts.PACKAGE_2 -> billingHelper.purchasePackage2Product()
            InAppProducts.PACKAGE_3 -> billingHelper.purchasePackage3Product()
            InAppProducts.PACKAGE_ALL -> billingHelper.purchasePackageAllProduct()
        }
    }

    override fun onDestroy() = billingHelper.close()
}
