/*
 * The detail screen as DetailPresenter drives it: loading and titles, the conversion isos and
 * value behind a switchable text watcher, and the history chart with its range buttons. It also
 * covers the custom rate icon and restore button, the upgrade hints and the pro icons.
 * hideKeyboard returns Unit?, and the chart date and value setters accept null.
 */
package de.meltato.simplecurrency.app.ui.detail.view

import com.github.mikephil.charting.data.LineDataSet

interface DetailView {
    fun hideLoadingIndicator()
    fun showLoadingIndicator()
    fun showCountrySelection()
    fun showCustomRateDialog()
    fun setCountryTitle(title: String)
    fun setIsoTitle(iso: String)
    fun setCurrencyTitle(currencyName: String)
    fun updateCountrySelectionButton(iso: String)
    fun updateConversionFromIso(iso: String)
    fun updateConversionToIso(iso: String)
    fun updateConversionToValue(result: Double)
    fun hideKeyboard(): Unit?
    fun updateDate(updatedAt: Long)
    fun updateChart(lineDataSet: LineDataSet)
    fun updateChartDate(chartDate: Long?)
    fun updateChartValue(chartValue: Float?)
    fun showChartTimeBar()
    fun deselectChartTimeRangeButtons()
    fun selectOneYearButton()
    fun selectThreeMonthButton()
    fun selectFourWeeksButton()
    fun selectSevenDaysButton()
    fun hideCustomRateIcon()
    fun showCustomRateIcon()
    fun enableTextWatcher()
    fun disableTextWatcher()
    fun showUpgradeHintForHistoryData()
    fun disableRestoreButton()
    fun enableRestoreButton()
    fun showUpgradeHintForCustomRate()
    fun hideCustomRateProIcon()
    fun hideChartProIcon()
    fun showChartError()
}
