/*
 * Drives the intro flow. On every resume it restores purchases in the background, then loads the
 * config followed by the currency data, and reports success or failure to the view. reloadData
 * reruns the same load, and onPageSelected only forwards the page index to tracking.
 */
package de.meltato.simplecurrency.app.ui.intro.main.presenter

import de.meltato.simplecurrency.app.network.billing.BillingHelper
import de.meltato.simplecurrency.app.ui.intro.main.IntroTracking
import de.meltato.simplecurrency.app.ui.intro.main.model.Interactor
import de.meltato.simplecurrency.app.ui.intro.main.view.IntroView
import de.meltato.simplecurrency.app.util.extensions.observeOnMainThread
import io.reactivex.Observable
import timber.log.Timber

/**
 * Prepares the data the app needs before its first use: the config, the translations and the
 * rates. The user's purchases are restored on the way.
 */
class IntroPresenter(
    private val view: IntroView,
    private val interactor: Interactor,
    private val billingHelper: BillingHelper,
    private val tracking: IntroTracking
) : Presenter() {

    override fun onResume() {
        // Purchase errors are only logged and never affect the data loading.
        billingHelper.fetchPurchasedProducts().subscribe({}, { Timber.w(it) }).addToComposite()
        loadData()
    }

    override fun onPageSelected(position: Int) = tracking.trackView(position)

    override fun reloadData() = loadData()

    private fun loadData() {
        // concat subscribes to the currency data only after the config completes, so a config
        // error skips it; ignoreElements keeps only completion or error.
        Observable.concat(interactor.initConfig().ignoreElements().toObservable<Any>(), interactor.initCurrenyData())
            .ignoreElements()
            .observeOnMainThread()
            .subscribe({ view.initDataLoaded() }, {
                Timber.w(it)
                view.initDataLoadingError()
            })
            .addToComposite()
    }
}
