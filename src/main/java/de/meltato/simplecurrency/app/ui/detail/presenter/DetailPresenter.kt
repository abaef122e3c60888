/*
 * Drives the detail screen for interactor.selectedUserCurrencyItem. onResume records a view, shows
 * the loading indicator and fetches purchases. Once those arrive, loadDetail reads the conversion
 * iso, swap flag and saved range; loadConversion then fills in the conversion and selectRange the
 * chart, while the country title loads alongside. The fields below are shared by these callbacks
 * and by the click handlers, which reload through loadDetail or loadConversion. Every subscription
 * observes on the main thread and is passed to addToComposite.
 */
package de.meltato.simplecurrency.app.ui.detail.presenter

import de.meltato.simplecurrency.app.data.countries.entities.local.Country
import de.meltato.simplecurrency.app.data.currencydata.entities.local.CurrencyItem
import de.meltato.simplecurrency.app.network.billing.BillingHelper
import de.meltato.simplecurrency.app.network.billing.InAppProducts
import de.meltato.simplecurrency.app.network.billing.unlocks
import de.meltato.simplecurrency.app.ui.detail.DetailInteractor
import de.meltato.simplecurrency.app.ui.detail.model.Interactor
import de.meltato.simplecurrency.app.ui.detail.view.DetailView
import de.meltato.simplecurrency.app.util.extensions.observeOnMainThread
import io.reactivex.Observable
import io.reactivex.functions.Function3
import timber.log.Timber

/**
 * The detail of one user currency: its conversion against the base currency (or the other way
 * round when swapped), its history chart and its custom rate. Longer history ranges and custom
 * rates come with package 2 or all features; the seven days range is free.
 */
class DetailPresenter(
    private val view: DetailView,
    private val interactor: Interactor,
    private val billingHelper: BillingHelper,
    private val tracking: DetailInteractor
) : Presenter() {

    /**
     * Set only in fetchPurchasedProducts and false until purchases arrive, so paid ranges and
     * custom rates stay locked in the meantime.
     */
    private var premium = false
    /**
     * Set in loadDetail before loadConversion and selectRange read it.
     */
    private var conversionIso = ""
    private var swapped = false
    /**
     * The last value shown in the conversion field; showConversionValue writes it back.
     */
    private var conversionValue = 0.0

    override fun onResume() {
        tracking.trackView(interactor.selectedUserCurrencyItem.iso)
        view.showLoadingIndicator()
        // loadDetail waits for the purchases, so its range check sees the fetched premium flag
        // rather than the initial false.
        fetchPurchasedProducts { loadDetail() }
        interactor.getCountryData().observeOnMainThread().subscribe({ country ->
            view.setCountryTitle(country.getName())
            view.setIsoTitle(country.iso)
        }, { Timber.w(it) }).addToComposite()
    }

    private fun fetchPurchasedProducts(onFetched: () -> Unit = {}) {
        // On failure only a warning is logged and onFetched is not called, so on resume the detail
        // is not loaded.
        billingHelper.fetchPurchasedProducts().observeOnMainThread().subscribe({ products ->
            premium = products.unlocks(InAppProducts.PACKAGE_2)
            if (premium) {
                view.hideChartProIcon()
                view.hideCustomRateProIcon()
            }
            onFetched()
        }, { Timber.w(it) }).addToComposite()
    }

    private fun loadDetail() {
        // zip pairs the nth value of each source, so a load needs one value from all three; an
        // error in any of them only logs.
        Observable.zip(interactor.getSelectedConversionIso(), interactor.swapCurrencies(), interactor.getSelectedTimeRange(),
            Function3<String, Boolean, Int, Triple<String, Boolean, Int>> { iso, swap, range -> Triple(iso, swap, range) })
            .observeOnMainThread()
            .subscribe({ (iso, swap, range) ->
                conversionIso = iso
                swapped = swap
                loadConversion()
                // Without premium, a saved paid range falls back to seven days. Example: saved 1
                // with premium false selects 3, and selectRange then stores 3.
                selectRange(if (premium || range == FREE_RANGE) range else FREE_RANGE)
            }, { Timber.w(it) })
            .addToComposite()
    }

    private fun loadConversion() {
        val item = interactor.selectedUserCurrencyItem
        view.updateCountrySelectionButton(conversionIso)
        view.updateConversionFromIso(if (swapped) item.iso else conversionIso)
        view.updateConversionToIso(if (swapped) conversionIso else item.iso)
        if (item.customRate != null) view.showCustomRateIcon() else view.hideCustomRateIcon()
        if (item.customRate != null) view.enableRestoreButton() else view.disableRestoreButton()
        // take(1) uses only the first currency list, so later emissions do not change the shown
        // value.
        interactor.getCurrencyData().take(1).observeOnMainThread().subscribe({ items ->
            val currency = items.first { it.iso == item.iso }
            view.setCurrencyTitle(currency.name)
            view.updateDate(currency.updatedAt)
            conversionValue = conversion(currency, items.first { it.iso == conversionIso })
            showConversionValue()
            view.hideLoadingIndicator()
        }, {
            Timber.w(it)
            view.hideLoadingIndicator()
        }).addToComposite()
    }

    /** The item's value of one base currency, or the base currency's value of one item when swapped. */
    private fun conversion(currency: CurrencyItem, base: CurrencyItem): Double {
        // Example: rate 1.2 and base rate 0.8 give 1.5, or 0.8 / 1.2 ≈ 0.667 when swapped. A
        // custom rate replaces the currency's rate in both cases, and a zero divisor gives
        // Infinity, not an exception.
        val rate = interactor.selectedUserCurrencyItem.customRate ?: currency.rate
        return if (swapped) base.rate / rate else rate / base.rate
    }

    private fun showConversionValue() {
        // The watcher is off only for this write. onConversionValueChanged also calls this to
        // restore conversionValue for users without the package.
        view.disableTextWatcher()
        view.updateConversionToValue(conversionValue)
        view.enableTextWatcher()
    }

    private fun selectRange(range: Int) {
        interactor.saveTimeRangeSelection(range)
        view.deselectChartTimeRangeButtons()
        // 0 is one year, 1 is three months and 2 is four weeks; 3 and any other value select seven
        // days.
        when (range) {
            0 -> view.selectOneYearButton()
            1 -> view.selectThreeMonthButton()
            2 -> view.selectFourWeeksButton()
            else -> view.selectSevenDaysButton()
        }
        // The interactor plots the base currency's value of one item unless told to swap, the
        // other way round from the conversion shown above the chart.
        interactor.getHistoryChartData(range, !swapped, conversionIso).take(1).observeOnMainThread()
            .subscribe({
                view.updateChart(it)
                view.showChartTimeBar()
            }, {
                Timber.w(it)
                view.showChartError()
            })
            .addToComposite()
    }

    /**
     * Every click is tracked, locked ones too. Example: without premium, one year is tracked as
     * History range 0 and shows the hint, and nothing is saved.
     */
    private fun onRangeClicked(range: Int) {
        tracking.trackClick("History range $range")
        if (premium || range == FREE_RANGE) selectRange(range) else view.showUpgradeHintForHistoryData()
    }

    override fun onOneYearClicked() = onRangeClicked(0)

    override fun onThreeMonthClicked() = onRangeClicked(1)

    override fun onFourWeeksClicked() = onRangeClicked(2)

    override fun onSevenDaysClicked() = onRangeClicked(FREE_RANGE)

    override fun onCountrySelectionClicked() = view.showCountrySelection()

    override fun onCountrySelected(country: Country) {
        // Stored first, because loadDetail reads the conversion iso back from the interactor.
        interactor.setBaseConversionIso(country.iso)
        loadDetail()
    }

    override fun onSwapClicked() {
        // Stores the opposite of the flag last loaded; loadDetail then refreshes swapped, the isos
        // and the chart.
        interactor.swapCurrencies(!swapped)
        loadDetail()
    }

    override fun onResetClicked() {
        // loadConversion runs only once the reset succeeds, and it reads selectedUserCurrencyItem
        // again.
        interactor.resetCustomRate().take(1).observeOnMainThread().subscribe({ loadConversion() }, { Timber.w(it) })
            .addToComposite()
    }

    override fun onConversionToValueTouched() {
        if (!premium) {
            view.hideKeyboard()
            view.showUpgradeHintForCustomRate()
            return
        }
        interactor.showCustomRateDialog().take(1).observeOnMainThread()
            .subscribe({ if (it) view.showCustomRateDialog() }, { Timber.w(it) }).addToComposite()
    }

    /** A typed value becomes the item's custom rate; without the package the shown value stays. */
    override fun onConversionValueChanged(value: Double) {
        if (!premium) {
            showConversionValue()
            view.showUpgradeHintForCustomRate()
            return
        }
        // conversionValue and the custom rate controls change only after the save succeeds; a
        // failure only logs.
        interactor.saveCustomRate(conversionIso, value).take(1).observeOnMainThread().subscribe({
            conversionValue = value
            view.showCustomRateIcon()
            view.enableRestoreButton()
        }, { Timber.w(it) }).addToComposite()
    }

    override fun onHistoryUnlocked() = unlock()

    override fun onCustomRateUnlocked() = unlock()

    /** Upgrade or restore: the owned purchases are read again (a purchase made on the upgrade screen also when this screen resumes). */
    private fun unlock() {
        tracking.trackClick("Upgrade")
        fetchPurchasedProducts()
    }

    override fun onHistoryDismissed() = tracking.trackClick("History upgrade dismissed")

    override fun onCustomRateDismissed() = tracking.trackClick("Custom rate upgrade dismissed")

    override fun onChartValueSelected(x: Long, y: Float) {
        view.updateChartDate(x)
        view.updateChartValue(y)
    }

    companion object {
        /** The seven days range, the one that needs no purchase. */
        private const val FREE_RANGE = 3
    }
}
