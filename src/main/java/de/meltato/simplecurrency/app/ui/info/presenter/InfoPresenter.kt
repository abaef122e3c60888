/*
 * Connects the info screen's view to tracking and to the rates' last update time. On resume it
 * records a view event and subscribes to the update time, which it shows on the main thread. Each
 * row click records its own event before asking the view to open the matching page. The
 * subscription is handed to addToComposite from the base presenter.
 */
package de.meltato.simplecurrency.app.ui.info.presenter

import de.meltato.simplecurrency.app.ui.info.InfoTracking
import de.meltato.simplecurrency.app.ui.info.model.Interactor
import de.meltato.simplecurrency.app.ui.info.view.InfoView
import de.meltato.simplecurrency.app.util.extensions.observeOnMainThread
import timber.log.Timber

/**
 * The info screen: the last update of the rates and the rows that lead to the upgrade, the store,
 * sharing, the contact mail and the privacy page.
 */
class InfoPresenter(
    private val view: InfoView,
    private val interactor: Interactor,
    private val tracking: InfoTracking
) : Presenter() {

    override fun onResume() {
        tracking.trackView()
        // Errors are only logged, so a failed read leaves the date text as it was;
        // observeOnMainThread lets the result touch the view.
        interactor.getLastUpdate().observeOnMainThread()
            .subscribe({ view.showLastUpdate(it) }, { Timber.w(it) }).addToComposite()
    }

    override fun onPremiumClicked() {
        tracking.trackOnPremiumClick()
        view.showUpgradePage()
    }

    override fun onRateClicked() {
        tracking.trackOnRateClick()
        view.openPlayStore()
    }

    override fun onShareClicked() {
        tracking.trackOnShareClick()
        view.showShare()
    }

    override fun onContactClicked() {
        tracking.trackOnContactClick()
        view.showContact()
    }

    override fun onPrivacyClicked() {
        tracking.trackOnPrivacyClick()
        view.showPrivacy()
    }
}
