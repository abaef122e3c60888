/*
 * Builds the data behind a currency detail screen: a chart series of historical rates, the country
 * entry that matches the selected currency, and reads and writes of the user's preferences and
 * custom rate. Chart data combines an exchange-history stream with a currency-item stream. It
 * keeps the items inside the chosen time range, sorts them by date and turns each one into a rate
 * ratio, which becomes a chart entry inside a LineDataSet. Preference reads are wrapped in
 * Observables that run on IO when subscribed, while the setters write directly. The injected
 * selectedUserCurrencyItem is shared state that saveCustomRate and resetCustomRate change in place
 * before they persist it.
 */
package de.meltato.simplecurrency.app.ui.detail.model

import com.crashlytics.android.Crashlytics
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.meltato.simplecurrency.app.data.countries.GetCountryDataUseCase
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository
import de.meltato.simplecurrency.app.data.currencydata.entities.local.CurrencyItem
import de.meltato.simplecurrency.app.data.exchangehistory.GetExchangeHistoryUseCase
import de.meltato.simplecurrency.app.data.exchangehistory.entities.local.ExchangeHistoryData
import de.meltato.simplecurrency.app.data.exchangehistory.entities.local.ExchangeHistoryItem
import de.meltato.simplecurrency.app.data.usercurrency.UserCurrencyItemUseCase
import de.meltato.simplecurrency.app.data.usercurrency.entities.local.UserCurrencyItem
import de.meltato.simplecurrency.app.util.extensions.subscribeOnIO
import de.meltato.simplecurrency.app.util.pref.AppPreferences
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * All collaborators come in through the constructor. selectedUserCurrencyItem is exposed through
 * the Interactor interface and is the same object whose customRate this class overwrites.
 */
internal class InteractorImpl(private val currencyDataUseCase: CurrencyDataRepository,
                              private val countryDataUseCase: GetCountryDataUseCase,
                              private val historyUseCase: GetExchangeHistoryUseCase,
                              private val userCurrencyItemUseCase: UserCurrencyItemUseCase,
                              private val appPreferences: AppPreferences,
                              override val selectedUserCurrencyItem: UserCurrencyItem,
                              private val firebaseRemoteConfig: FirebaseRemoteConfig) : Interactor {

    companion object {
        /**
         * isServiceBaseCurrency checks the selected currency's upper-cased iso against this list.
         * A match swaps which iso is used for the history request and which for the currency-item
         * request in getHistoryChartData.
         */
        val SERVICE_BASE_ISO_LIST = listOf("USD", "CUC", "BMD", "BSD", "PAB")
    }

    //time range
    private fun oneYearBefore(): Long {
        // Each cutoff helper reads the clock again on every call, and the filters call it once per
        // history item. The cutoff is therefore a moving "now minus range" and not a fixed value.
        val newCal = Calendar.getInstance()
        newCal.time = Date(System.currentTimeMillis())
        newCal.add(Calendar.MONTH, -12)
        return newCal.timeInMillis
    }

    private fun threeMonthsBefore(): Long {
        val newCal = Calendar.getInstance()
        newCal.time = Date(System.currentTimeMillis())
        newCal.add(Calendar.MONTH, -3)
        return newCal.timeInMillis
    }

    private fun fourWeeksBefore(): Long {
        val newCal = Calendar.getInstance()
        newCal.time = Date(System.currentTimeMillis())
        newCal.add(Calendar.WEEK_OF_YEAR, -4)
        return newCal.timeInMillis
    }

    private fun sevenDaysBefore(): Long {
        val newCal = Calendar.getInstance()
        newCal.time = Date(System.currentTimeMillis())
        // Calendar.add on DAY_OF_WEEK shifts the date by whole days, so this moves back seven
        // days.
        newCal.add(Calendar.DAY_OF_WEEK, -7)
        return newCal.timeInMillis
    }

    private fun isServiceBaseCurrency(): Boolean {
        // toUpperCase() without an argument uses the default locale, unlike getCountryData, which
        // passes Locale.ROOT.
        return SERVICE_BASE_ISO_LIST.contains(selectedUserCurrencyItem.iso.toUpperCase())
    }

    /**
     * combineLatest emits again whenever either source emits, so the chart is rebuilt from the
     * latest history and currency item each time. timeRange picks the window: 0 or null is one
     * year, 1 is three months, 2 is four weeks, 3 is seven days and anything else keeps all items.
     */
    override fun getHistoryChartData(timeRange: Int?,
                                     swapCurrencies: Boolean,
                                     selectedConversionIso: String) = Observable.combineLatest(
            if (isServiceBaseCurrency()) {
                // For a currency in SERVICE_BASE_ISO_LIST, history is fetched for the conversion
                // iso and the current item for the selected iso. Otherwise the two are reversed.
                historyUseCase.getExchangeHistoryData(selectedConversionIso)
            } else {
                historyUseCase.getExchangeHistoryData(selectedUserCurrencyItem.iso)
            },
            if (isServiceBaseCurrency()) {
                currencyDataUseCase.getCurrencyItem(selectedUserCurrencyItem.iso)
            } else {
                currencyDataUseCase.getCurrencyItem(selectedConversionIso)
            },
            BiFunction<ExchangeHistoryData, CurrencyItem, Pair<ExchangeHistoryData, CurrencyItem>> { t1, t2 -> Pair(t1, t2) })
            .map { (data, item) ->
                findBugTracking { Crashlytics.setInt("data count", data.let { 1 } ?: 0) }
                findBugTracking { Crashlytics.setString("detail page for", selectedUserCurrencyItem.iso) }
                findBugTracking {
                    Crashlytics.setInt("currency item count", item.hashCode())
                    Crashlytics.setString("last item", item.iso)
                }
                findBugTracking { Crashlytics.setDouble("item rate", item.rate) }
                findBugTracking { Crashlytics.setString("Currency", item.iso) }
                findBugTracking { Crashlytics.setInt("timeRange", timeRange ?: -1) }
                findBugTracking { Crashlytics.setInt("data count", data.let { 1 } ?: 0) }
                findBugTracking { Crashlytics.setInt("currency item count", item.let { 1 } ?: 0) }

                // These locals exist only for the debug keys. After the loop, lastDate holds the
                // date of the last item in the unsorted input, and timeRangeCase holds the branch
                // number plus one. Both stay -1 when the history is empty.
                var lastDate: Long = -1
                var timeRangeCase = -1
                val historyItems = mutableListOf<ExchangeHistoryItem>()
                // A null timeRange falls through to 0, the one-year window. For example, with
                // timeRange 2 an item dated five weeks ago fails the fourWeeksBefore check and is
                // left out.
                when (timeRange ?: 0) {
                    0 -> { //default is 1y
                        data.historyItems.forEach {
                            lastDate = it.date
                            timeRangeCase = 1
                            if (it.date >= oneYearBefore()) {
                                historyItems.add(it)
                            }
                        }
                    }
                    1 -> { //3M
                        data.historyItems.forEach {
                            lastDate = it.date
                            timeRangeCase = 2
                            if (it.date >= threeMonthsBefore()) {
                                historyItems.add(it)
                            }
                        }
                    }
                    2 -> { //4W
                        data.historyItems.forEach {
                            lastDate = it.date
                            timeRangeCase = 3
                            if (it.date >= fourWeeksBefore()) {
                                historyItems.add(it)
                            }
                        }
                    }
                    3 -> { //7d
                        data.historyItems.forEach {
                            lastDate = it.date
                            timeRangeCase = 4
                            if (it.date >= sevenDaysBefore()) {
                                historyItems.add(it)
                            }
                        }
                    }
                    else -> { //no selection, select all
                        // The values 5 and -2 mark the "keep everything" branch in the debug keys,
                        // because this branch has no loop to set them.
                        timeRangeCase = 5
                        lastDate = -2
                        historyItems.addAll(data.historyItems)
                    }
                }
                findBugTracking { Crashlytics.setLong("lastDate", lastDate) }
                findBugTracking { Crashlytics.setInt("timeRangeCase", timeRangeCase) }
                findBugTracking { Crashlytics.setInt("items", historyItems.size) }

                // Sorting ascending by date gives the chart x values in increasing order, whatever
                // order the history source used.
                val sortedItems = historyItems.sortedWith(compareBy<ExchangeHistoryItem> { it.date })
                val lineData = mutableListOf<Entry>()
                findBugTracking { Crashlytics.setInt("sorted items", sortedItems.size) }
                // case, first, second and third keep the values of the last item processed, so the
                // debug keys describe only the final entry.
                var case = -1
                var first = -1f; var second = -1f; var third = -1f
                // Branch order matters. An item whose iso equals the current item's iso is always
                // plotted as 1, before any swap or base-currency rule is applied.
                val insertSuccessList = sortedItems.map { historyItem ->
                    when {
                        //history item is the conversion currency itself
                        historyItem.iso.equals(item.iso, true) -> {
                            val rate = 1f
                            case = 1; first = 1f; second = 1f; third = rate
                            lineData.add(Entry(historyItem.date.toFloat(), rate))
                        }
                        isServiceBaseCurrency() && swapCurrencies -> {
                            // Worked example: item.rate 1.1 and historyItem.rate 2.2 give 0.5
                            // here, and the opposite branch gives 2.0.
                            val rate = item.rate.toFloat() / historyItem.rate.toFloat()
                            case = 2; first = item.rate.toFloat(); second = historyItem.rate.toFloat(); third = rate
                            lineData.add(Entry(historyItem.date.toFloat(), rate))
                        }
                        isServiceBaseCurrency() && !swapCurrencies -> {
                            // This is the reciprocal of the swapped base-currency case, with the
                            // history rate in the numerator.
                            val rate = historyItem.rate.toFloat() / item.rate.toFloat()
                            case = 3; first = historyItem.rate.toFloat(); second = item.rate.toFloat(); third = rate
                            lineData.add(Entry(historyItem.date.toFloat(), rate))

                        }
                        // Outside the base list, the roles of the two sources are reversed, so the
                        // division here matches the base case that is not swapped.
                        swapCurrencies -> { //we gotta switch
                            val rate = historyItem.rate.toFloat() / item.rate.toFloat()
                            case = 4; first = historyItem.rate.toFloat(); second = item.rate.toFloat(); third = rate
                            lineData.add(Entry(historyItem.date.toFloat(), rate))
                        }
                        else -> {
                            // This is the default path for a currency outside the list with no
                            // swap: the current rate divided by the historical rate for each date.
                            val rate = item.rate.toFloat() / historyItem.rate.toFloat()
                            case = 5; first = item.rate.toFloat(); second = historyItem.rate.toFloat(); third = rate
                            lineData.add(Entry(historyItem.date.toFloat(), rate))
                        }
                    }
                }
                // These keys are written after every entry has been added, so "entries" equals the
                // number of sorted items.
                findBugTracking { Crashlytics.setInt("entries", lineData.size) }
                findBugTracking { Crashlytics.setInt("case", case) }
                findBugTracking { Crashlytics.setDouble("first ", first.toDouble()) }
                findBugTracking { Crashlytics.setDouble("second", second.toDouble()) }
                findBugTracking { Crashlytics.setDouble("third", third.toDouble()) }
                // Each emission yields a fresh list of entries, which the next step wraps in a
                // LineDataSet with an empty label.
                lineData
            }
            .map { LineDataSet(it, "") }

    // runs the given debug logging only when enabled in remote config
    override fun findBugTracking(function: () -> Unit) {
        // The remote-config flag is read again on every call, so a change in the fetched config
        // takes effect without re-creating this class.
        if (firebaseRemoteConfig.getBoolean("enable_debug")) {
            function.invoke()
        }
    }

    /**
     * The country list is flattened, and only the country whose code and iso match the selected
     * item's flag code and iso, both upper-cased with Locale.ROOT, is kept. firstOrError emits the
     * first match, or errors with NoSuchElementException when none matches.
     */
    override fun getCountryData() = countryDataUseCase.getCountryData()
            .flatMapIterable { it }
            //match country_code & user_iso_codes
            .filter { it.countryCode == selectedUserCurrencyItem.flagCode.toUpperCase(Locale.ROOT) && it.iso == selectedUserCurrencyItem.iso.toUpperCase(Locale.ROOT) }
            .firstOrError()
            .toObservable()

    /**
     * Each currency-data emission is replaced by its currencyItems list.
     */
    override fun getCurrencyData() = currencyDataUseCase.getCurrencyData()
            .flatMap { Observable.just(it.currencyItems) }

    override fun setBaseConversionIso(iso: String) {
        // The preference writes are synchronous and run on the caller's thread, unlike the reads,
        // which are moved to IO.
        appPreferences.baseConversionIso = iso
    }

    /**
     * fromCallable defers the preference read until subscription, so each subscriber gets the
     * value current at that time.
     */
    override fun swapCurrencies() = Observable.fromCallable { appPreferences.swapCurrencies }
            .subscribeOnIO()

    override fun swapCurrencies(swap: Boolean) {
        appPreferences.swapCurrencies = swap
    }

    override fun saveTimeRangeSelection(selectedTimeRange: Int) {
        // getSelectedTimeRange later returns this value, and it is meant to be passed back into
        // getHistoryChartData as timeRange.
        appPreferences.timeRangeSelection = selectedTimeRange
    }

    override fun getSelectedTimeRange() = Observable.fromCallable { appPreferences.timeRangeSelection }
            .subscribeOnIO()

    override fun getSelectedConversionIso() = Observable.fromCallable { appPreferences.baseConversionIso }
            .subscribeOnIO()

    override fun showCustomRateDialog() = Observable.fromCallable { appPreferences.showCustomRateDialog }
            .subscribeOnIO()

    /**
     * The custom rate is relative to the stored rate: with rate 1.1 and customRate 2, the saved
     * value is 0.55 when swapped and 2.2 otherwise. Results of zero or below, and the infinite one
     * of a zero typed while swapped, are dropped, so nothing is written. Because of combineLatest,
     * every later emission from either source writes again.
     */
    override fun saveCustomRate(selectedConversionIso: String, customRate: Double) = Observable.combineLatest(
            swapCurrencies(),
            currencyDataUseCase.getCurrencyItem(selectedConversionIso),
            BiFunction<Boolean, CurrencyItem, Pair<Boolean, CurrencyItem>> { t1, t2 -> Pair(t1, t2) })
            .map { (swapped, currencyItem) ->
                if (swapped) currencyItem.rate / customRate else currencyItem.rate * customRate
            }
            .filter { it > 0.0 && !it.isInfinite() }
            .flatMap {
                // The shared selected item is changed in place before it is persisted, so other
                // readers of selectedUserCurrencyItem see the new custom rate even if the update
                // fails.
                selectedUserCurrencyItem.customRate = it
                userCurrencyItemUseCase.updateCustomRate(selectedUserCurrencyItem).toObservable()
            }
            .subscribeOnIO()

    /**
     * Clearing the custom rate happens inside fromCallable, so the shared item is changed only on
     * subscription, and then on the IO scheduler, before updateCustomRate persists it.
     */
    override fun resetCustomRate() = Observable.fromCallable {
        selectedUserCurrencyItem.customRate = null
        selectedUserCurrencyItem
    }
            .flatMap { userCurrencyItemUseCase.updateCustomRate(it).toObservable() }
            .subscribeOnIO()
}
