/*
 * Drives the currency detail screen against the shared rates server. Before each test, the
 * translations and currency data are stored and any recorded purchases are reset. open adds a
 * country's currency as a user item and launches the detail activity for it, then waits until the
 * conversion, title and progress bar have settled. Tests read the conversion line and the last
 * chart entry. Locked ranges and custom rates depend on whether a package purchase was recorded
 * through the BillingClient test hooks.
 */
package de.meltato.simplecurrency.app.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.github.mikephil.charting.charts.LineChart
import de.meltato.simplecurrency.app.AppResources.ViewIds
import de.meltato.simplecurrency.app.ServerTest
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository
import de.meltato.simplecurrency.app.ui.detail.view.DetailActivity
import de.meltato.simplecurrency.app.ui.detail.view.DetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import kotlin.math.abs

/**
 * A tall screen gives the layout room for the chart and every view the tests read.
 */
@Config(qualifiers = "w400dp-h1000dp")
class DetailTest : ServerTest() {

    private lateinit var activity: DetailActivity

    @Before
    fun loadData() {
        // Clears purchases recorded by recordPurchaseForTest, so each test starts without the
        // package.
        BillingClient.resetForTest()
        loadTranslations()
        // Stores the currency rates the detail screen converts with.
        CurrencyDataRepository(app.appComponent.serverApi(), app.appComponent.currencyDataDao()).getCurrencyData().blockingLast()
    }

    private fun country(code: String) =
        app.appComponent.countryDataUseCase().execute().blockingFirst().countryItems.first { it.countryCode == code }

    private fun open(code: String = "DE"): DetailActivity {
        val item = app.appComponent.userCurrencyItemUseCase().add(country(code)).blockingGet()
        // The intent is built from the stored item, so the screen opens on that user currency.
        activity = Robolectric.buildActivity(DetailActivity::class.java, DetailActivity.newIntent(app, item)).setup().get()
        waitFor { text(ViewIds.conversionToValueEditText).isNotEmpty() && text(ViewIds.countryTitle).isNotEmpty() &&
            activity.findViewById<View>(ViewIds.progressBar).visibility == View.GONE }
        return activity
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Returns the three parts of the conversion line: the "1 X =" label, the value, and the target
     * ISO code.
     */
    private fun conversion() = listOf(text(ViewIds.conversionFromText), text(ViewIds.conversionToValueEditText), text(ViewIds.conversionToIsoView))

    private val chart get() = activity.findViewById<LineChart>(ViewIds.chart)

    /**
     * True when the first data set's last entry is within 0.01 of value. It is false while the
     * chart has no data.
     */
    private fun chartEndsAt(value: Float) = chart.data?.getDataSetByIndex(0)?.let { abs(it.getEntryForIndex(it.entryCount - 1).y - value) < 0.01f } == true

    @Test
    fun showsTheCurrencyAndItsConversionAndSwapTurnsItRound() {
        open()
        assertEquals(listOf("Germany", "EUR | ", "Euro"), listOf(text(ViewIds.countryTitle), text(ViewIds.isoText), text(ViewIds.currencyNameText)))
        assertTrue(text(ViewIds.currencyDate).startsWith("Last updated: "))
        // USD is the base by default, and the server rate gives 1 USD = 0.92 EUR.
        assertEquals(listOf("1 USD =", "0.92", "EUR"), conversion())
        waitFor { chartEndsAt(0.92f) }

        activity.findViewById<View>(ViewIds.swapButton).performClick()
        // Swapping inverts the rate: 1 / 0.92 = 1.086956…, shown with five places as 1.08696. The
        // chart inverts too, ending near 1.087.
        waitFor { conversion() == listOf("1 EUR =", "1.08696", "USD") && chartEndsAt(1.087f) }
    }

    @Test
    fun theServiceBaseCurrencysChartPlotsItsConversionSwappedOrNot() {
        // The service's own base currency takes the interactor's other chart branches.
        app.appComponent.appPreferences().baseConversionIso = "CHF"
        // With CHF as base, 1 CHF = 1 / 0.88 ≈ 1.13636 USD, and the swap gives 0.88.
        open("US")
        waitFor { conversion() == listOf("1 CHF =", "1.13636", "USD") && chartEndsAt(1.136f) }
        activity.findViewById<View>(ViewIds.swapButton).performClick()
        waitFor { conversion() == listOf("1 USD =", "0.88", "CHF") && chartEndsAt(0.88f) }
    }

    @Test
    fun anotherBaseCountryUpdatesTheConversion() {
        open()
        val fragment = activity.supportFragmentManager.fragments.first { it is DetailFragment }
        // Hands the fragment Japan directly, as if the country picker had returned it.
        fragment.onActivityResult(DetailFragment.COUNTRY_SELECTION_REQUEST_CODE, Activity.RESULT_OK,
            Intent().putExtra("SELECTED_COUNTRY", country("JP")))
        // At 162.5 yen per euro, 1 JPY = 1 / 162.5 ≈ 0.0061538 EUR, shown as 0.00615.
        waitFor { conversion() == listOf("1 JPY =", "0.00615", "EUR") }
    }

    @Test
    fun theFreeRangeShowsItsHistoryAndALockedOneTheUpgradeDialog() {
        open()
        waitFor { chart.data != null }
        assertTrue(activity.findViewById<View>(ViewIds.sevenDaysButton).isSelected)
        // The seven-day range is selected by default. Either 7 or 8 entries are accepted.
        assertTrue(chart.data.entryCount in 7..8)
        // Highlighting the first entry must fill the chart value view.
        chart.highlightValue(chart.data.getDataSetByIndex(0).getEntryForIndex(0).x, 0)
        assertTrue(text(ViewIds.chartValueView).isNotEmpty())

        activity.findViewById<View>(ViewIds.oneYearButton).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // A locked range opens the upgrade dialog and leaves its button unselected.
        assertFalse(activity.findViewById<View>(ViewIds.oneYearButton).isSelected)
    }

    /**
     * Taps four weeks and presses the dialog's negative button, which the test names restore
     * purchase. Then it taps four weeks again to see whether the range has unlocked.
     */
    private fun restoreInTheDialogOfFourWeeks() {
        activity.findViewById<View>(ViewIds.fourWeeksButton).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        activity.findViewById<View>(ViewIds.fourWeeksButton).performClick()
    }

    @Test
    fun restorePurchaseInTheUpgradeDialogUnlocksAnOwnedPackageAtOnce() {
        open()
        restoreInTheDialogOfFourWeeks()
        assertFalse(activity.findViewById<View>(ViewIds.fourWeeksButton).isSelected)
        // Without a purchase the range stays locked, and the star icon remains visible.
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.customRateStarIcon).visibility)

        // Records an owned package, identified by the productId in the purchase JSON, so the next
        // restore finds it.
        BillingClient.recordPurchaseForTest(Purchase("{\"productId\":\"simplecurrency_package_2\"}", "test"))
        restoreInTheDialogOfFourWeeks()
        waitFor { activity.findViewById<View>(ViewIds.fourWeeksButton).isSelected }
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.customRateStarIcon).visibility)
    }

    @Test
    fun withThePackageAllRangesAndACustomRateThatResetRestores() {
        BillingClient.recordPurchaseForTest(Purchase("{\"productId\":\"simplecurrency_package_2\"}", "test"))
        open()
        activity.findViewById<View>(ViewIds.oneYearButton).performClick()
        waitFor { activity.findViewById<View>(ViewIds.oneYearButton).isSelected && chart.data != null }
        // One year with the package shows 14 entries, the same count the server history gives in
        // DataLayerTest.
        assertEquals(14, chart.data.entryCount)

        activity.findViewById<EditText>(ViewIds.conversionToValueEditText).setText("0.95")
        // With the package, typing 0.95 is kept as the item's custom rate.
        waitFor { app.appComponent.userCurrencyItemUseCase().getAll().blockingGet().single().customRate == 0.95 }
        waitFor { activity.findViewById<View>(ViewIds.customRateIcon).visibility == View.VISIBLE }
        assertTrue(activity.findViewById<View>(ViewIds.resetButton).isEnabled)

        activity.findViewById<View>(ViewIds.resetButton).performClick()
        // Reset returns to the server rate of 0.92 and clears the stored custom rate.
        waitFor { conversion()[1] == "0.92" }
        assertNull(app.appComponent.userCurrencyItemUseCase().getAll().blockingGet().single().customRate)
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.customRateIcon).visibility)

        // A zero typed while swapped would divide to an infinite rate: nothing is kept.
        activity.findViewById<View>(ViewIds.swapButton).performClick()
        waitFor { conversion()[0] == "1 EUR =" }
        activity.findViewById<EditText>(ViewIds.conversionToValueEditText).setText("0")
        // Nothing visible changes when the zero is ignored, so the test sleeps 500 ms and then
        // checks that nothing was stored.
        Thread.sleep(500)
        assertNull(app.appComponent.userCurrencyItemUseCase().getAll().blockingGet().single().customRate)
    }

    @Test
    fun withoutThePackageATypedRateIsNotKept() {
        open()
        activity.findViewById<EditText>(ViewIds.conversionToValueEditText).setText("0.95")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Without the package, the typed rate reverts to 0.92, an upgrade dialog shows, and
        // nothing is stored.
        assertEquals("0.92", text(ViewIds.conversionToValueEditText))
        assertNull(app.appComponent.userCurrencyItemUseCase().getAll().blockingGet().single().customRate)
    }
}
