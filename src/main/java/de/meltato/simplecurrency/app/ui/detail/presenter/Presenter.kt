/*
 * Events the detail screen reports to its presenter: range button, swap, reset and country
 * selection clicks, edits of the conversion value, upgrade dialog outcomes, and chart point
 * selection. The implementation decides which of these need a purchase.
 */
package de.meltato.simplecurrency.app.ui.detail.presenter

import de.meltato.simplecurrency.app.data.countries.entities.local.Country
import de.meltato.simplecurrency.app.mvp.DisposableCompositePresenter

abstract class Presenter : DisposableCompositePresenter() {
    abstract fun onCountrySelectionClicked()
    abstract fun onOneYearClicked()
    abstract fun onThreeMonthClicked()
    abstract fun onFourWeeksClicked()
    abstract fun onSevenDaysClicked()
    abstract fun onSwapClicked()
    abstract fun onResetClicked()
    abstract fun onConversionToValueTouched()
    abstract fun onCountrySelected(country: Country)
    abstract fun onConversionValueChanged(value: Double)
    abstract fun onHistoryUnlocked()
    abstract fun onHistoryDismissed()
    abstract fun onCustomRateUnlocked()
    abstract fun onCustomRateDismissed()
    abstract fun onChartValueSelected(x: Long, y: Float)
}
