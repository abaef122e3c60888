/*
 * Upgrade screen fragment. injectDependencies builds the Dagger component with this fragment as
 * the view, and onViewCreated wires a click on each package container to the presenter. The
 * presenter's two billing results come back through showPackages and markPurchased. The packages
 * map ties each product to its container, title and text view ids, and both callbacks look views
 * up only through it. onDestroy forwards to the presenter before the base class tears down.
 */
package de.meltato.simplecurrency.app.ui.upgrade.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.SkuDetails
import de.meltato.simplecurrency.app.AppResources.ViewIds
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.di.module.BillingModule
import de.meltato.simplecurrency.app.mvp.DisposableInjectablePresenterFragment
import de.meltato.simplecurrency.app.network.billing.BillingConstants
import de.meltato.simplecurrency.app.network.billing.InAppProducts
import de.meltato.simplecurrency.app.ui.upgrade.UpgradeComponentImpl
import de.meltato.simplecurrency.app.ui.upgrade.UpgradeModule
import de.meltato.simplecurrency.app.ui.upgrade.presenter.Presenter
import javax.inject.Inject

/**
 * The four packages: each shows its title and the store's price, a click buys it.
 */
class UpgradeFragment : DisposableInjectablePresenterFragment(), UpgradeView {

    @Inject
    override lateinit var presenter: Presenter

    /** Each package's container, title and text view, by its product id. */
    private val packages = mapOf(
        InAppProducts.PACKAGE_1 to Triple(ViewIds.purchasePackage1, R.id.purchasePackage1Title, R.id.purchasePackage1Text),
        InAppProducts.PACKAGE_2 to Triple(ViewIds.purchasePackage2, R.id.purchasePackage2Title, R.id.purchasePackage2Text),
        InAppProducts.PACKAGE_3 to Triple(ViewIds.purchasePackage3, R.id.purchasePackage3Title, R.id.purchasePackage3Text),
        InAppProducts.PACKAGE_ALL to Triple(ViewIds.purchasePackageAll, R.id.purchasePackageAllTitle, R.id.purchasePackageAllText)
    )

    companion object {
        fun newInstance() = UpgradeFragment()
    }

    /**
     * Needs the fragment attached, since requireContext and requireActivity throw otherwise.
     * UpgradeModule(this) makes this fragment the UpgradeView the presenter receives.
     */
    override fun injectDependencies(appComponent: AppComponent) {
        UpgradeComponentImpl.builder()
            .appComponent(appComponent)
            .upgradeModule(UpgradeModule(this))
            .appModule(BillingModule(requireContext(), requireActivity()))
            .build().injectMembers(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_upgrade, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set on each view creation, and the product is captured per entry, so each
        // container reports its own package.
        packages.forEach { (product, ids) ->
            view.findViewById<View>(ids.first).setOnClickListener { presenter.onPackageClicked(product) }
        }
    }

    override fun onDestroy() {
        // Runs before super, so the billing helper is closed while the fragment is still whole.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showPackages(skuDetails: List<SkuDetails>) {
        skuDetails.forEach { details ->
            val product = InAppProducts.values().getOrNull(BillingConstants.skuList.indexOf(details.sku)) ?: return@forEach
            // getValue throws when the product has no entry in packages.
            val ids = packages.getValue(product)
            requireView().findViewById<TextView>(ids.second).text = details.title
            // Fills the text view with the store's description and price through the
            // upgrade_package_price format string.
            requireView().findViewById<TextView>(ids.third).text = getString(R.string.upgrade_package_price, details.description, details.price)
        }
    }

    override fun markPurchased(products: List<InAppProducts>) {
        products.forEach { product ->
            val ids = packages.getValue(product)
            // Disabling the container stops further clicks on an owned package, and its text is
            // replaced with the purchased label.
            requireView().findViewById<View>(ids.first).isEnabled = false
            requireView().findViewById<TextView>(ids.third).setText(R.string.upgrade_purchased)
        }
    }
}
