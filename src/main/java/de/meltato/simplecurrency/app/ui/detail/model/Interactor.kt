package de.meltato.simplecurrency.app.ui.detail.model

import com.github.mikephil.charting.data.LineDataSet

import de.meltato.simplecurrency.app.data.countries.entities.local.Country
import de.meltato.simplecurrency.app.data.currencydata.entities.local.CurrencyItem
import de.meltato.simplecurrency.app.data.usercurrency.entities.local.UserCurrencyItem

import io.reactivex.Observable

/**
 * Interface for the interactor of the detail view.
 */
interface Interactor {

    /**
     * @return Observable<Country>: Emits a [Country] object.
     */
    fun getCountryData(): Observable<Country>

    /**
     * @return String: ISO symbol of the selected conversion currency.
     */
    fun getSelectedConversionIso(): Observable<String>

    fun getCurrencyData(): Observable<List<CurrencyItem>>

    /**
     * @return Boolean: Whether base and target currency are swapped.
     */
    fun swapCurrencies(): Observable<Boolean>

    /**
     * Stores the currency the user wants to convert to.
     *
     * @param iso: String
     */
    fun setBaseConversionIso(iso: String)

    /**
     * Resets the custom rate.
     *
     * @return Observable<UserCurrencyItem>
     */
    fun resetCustomRate(): Observable<UserCurrencyItem>

    /**
     * View notification for the custom rate dialog.
     *
     * @return Boolean
     */
    fun showCustomRateDialog(): Observable<Boolean>

    /**
     * @param function: () -> Unit: Callback to invoke.
     */
    fun findBugTracking(function: () -> Unit)

    /**
     * User data from user currency.
     */
    val selectedUserCurrencyItem: UserCurrencyItem

    /**
     * @param selectedConversionIso String: Iso symbol to identify the UserCurrencyItem.
     * @param customRate: Double
     * @return Observable<UserCurrencyItem>: Gets emitted after success.
     */
    fun saveCustomRate(selectedConversionIso: String, customRate: Double): Observable<UserCurrencyItem>

    /**
     * Sets whether base and target currency are swapped.
     *
     * @param swap: Boolean: Swap or not.
     */
    fun swapCurrencies(swap: Boolean)

    /**
     * Stores the time range choice.
     *
     * @param selectedTimeRange Int
     */
    fun saveTimeRangeSelection(selectedTimeRange: Int)

    /**
     * @return [Int] of the time range selection.
     */
    fun getSelectedTimeRange(): Observable<Int>

    /**
     * @param timeRange [Int]
     * @param swapCurrencies Boolean
     * @param selectedConversionIso [String]
     *
     * @return [Observable] [LineDataSet] of the HistoryChart time range data.
     */
    fun getHistoryChartData(timeRange: Int?, swapCurrencies: Boolean,
                            selectedConversionIso: String): Observable<LineDataSet>
}
