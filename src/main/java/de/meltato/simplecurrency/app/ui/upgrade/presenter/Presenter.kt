/*
 * Base for the upgrade screen's presenter: a package-click handler and an explicit onDestroy,
 * which the fragment calls from its own onDestroy.
 */
package de.meltato.simplecurrency.app.ui.upgrade.presenter

import de.meltato.simplecurrency.app.mvp.DisposableCompositePresenter
import de.meltato.simplecurrency.app.network.billing.InAppProducts

abstract class Presenter : DisposableCompositePresenter() {
    abstract fun onPackageClicked(product: InAppProducts)
    abstract fun onDestroy()
}
