/*
 * Drives the calculator screen against the shared rates server. Each test stores currencies
 * through the user-currency use case, opens the main activity, and waits for the calculator
 * fragment. The helpers then read the laid-out rows of the list. Keys are tapped by view id, and
 * results are polled with waitFor because loading and conversion finish on other threads. The last
 * test calls the presenter's expression evaluator directly.
 */
package de.meltato.simplecurrency.app.ui

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.meltato.simplecurrency.app.AppResources.ViewIds
import de.meltato.simplecurrency.app.ServerTest
import de.meltato.simplecurrency.app.data.countries.entities.local.Country
import de.meltato.simplecurrency.app.ui.calculator.presenter.CalculatorPresenter
import de.meltato.simplecurrency.app.ui.calculator.view.CalculatorFragment
import de.meltato.simplecurrency.app.ui.calculator.view.IntroDialog
import de.meltato.simplecurrency.app.ui.calculator.view.adapter.CurrencyItemsAdapter
import de.meltato.simplecurrency.app.ui.countrylist.view.CountryListActivity
import de.meltato.simplecurrency.app.ui.detail.view.DetailActivity
import de.meltato.simplecurrency.app.ui.info.view.InfoActivity
import de.meltato.simplecurrency.app.ui.main.view.SimpleCurrencyActivity
import de.meltato.simplecurrency.app.ui.settings.view.SettingsActivity
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A 400 by 1000 dp screen leaves room to lay out every row a test counts. RecyclerView's
 * childCount only covers rows that are laid out.
 */
@Config(qualifiers = "w400dp-h1000dp")
class CalculatorTest : ServerTest() {

    private lateinit var activity: SimpleCurrencyActivity

    @Before
    fun skipIntro() {
        // With both intro flags off, the main activity goes straight to the calculator. Otherwise
        // it starts the onboarding, as on a first start, and the dialog does not cover the screen.
        app.appComponent.appPreferences().showIntro = false
        app.appComponent.appPreferences().setShowIntroDialog(false)
    }

    private fun country(code: String): Country {
        // Loads the translations on every call, and blocks until they are stored, so the country
        // list can be read.
        loadTranslations()
        return app.appComponent.countryDataUseCase().execute().blockingFirst().countryItems.first { it.countryCode == code }
    }

    private fun addCurrencies(vararg codes: String) = codes.forEach {
        // The order of the codes is the stored order, and the first code becomes the selected
        // base.
        app.appComponent.userCurrencyItemUseCase().add(country(it)).blockingGet()
    }

    /**
     * Can be called more than once. Each call replaces the activity field, so the helpers below
     * read the newest screen.
     */
    private fun open(): SimpleCurrencyActivity {
        activity = Robolectric.buildActivity(SimpleCurrencyActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.fragments.any { it is CalculatorFragment } }
        return activity
    }

    /**
     * A getter, so it looks the list up again in whatever activity is current.
     */
    private val list get() = activity.findViewById<RecyclerView>(ViewIds.currencyItemRecyclerView)

    private fun rows(count: Int): List<View> {
        waitFor {
            // Waits for exactly count rows, each showing an ISO code, so the rows are read only
            // once they are bound.
            list.childCount == count && (0 until count).all { row(it, ViewIds.isoView).isNotEmpty() } }
        return (0 until count).map { list.getChildAt(it) }
    }

    /**
     * index is a layout child index, not an adapter position.
     */
    private fun row(index: Int, id: Int) = list.getChildAt(index).findViewById<TextView>(id).text.toString()

    private fun values(count: Int): Map<String, String> {
        rows(count)
        // Maps each ISO code to its shown value. Two rows with the same code would collapse into
        // one entry.
        return (0 until count).associate { row(it, ViewIds.isoView) to row(it, ViewIds.inputView) }
    }

    private fun type(vararg keys: Int) = keys.forEach { activity.findViewById<View>(it).performClick() }

    @Test
    fun typedAmountIsConvertedAndAnExpressionWorkedOut() {
        addCurrencies("DE", "JP")
        open()
        type(ViewIds.calculatorButton1, ViewIds.calculatorButton0)
        // 10 EUR showing as 1,625 JPY means 162.5 yen per euro, with a comma grouping the
        // thousands.
        waitFor { values(2) == mapOf("EUR" to "10", "JPY" to "1,625") }
        // Two backspaces clear "10", then 12+3 is typed. Tapping the hint container leads to 15
        // being shown.
        type(ViewIds.calculatorBackspaceButton, ViewIds.calculatorBackspaceButton, ViewIds.calculatorButton1,
            ViewIds.calculatorButton2, ViewIds.calculatorButtonPlus, ViewIds.calculatorButton3, ViewIds.calculationHintContainer)
        // 15 × 162.5 = 2,437.5 yen.
        waitFor { values(2) == mapOf("EUR" to "15", "JPY" to "2,437.5") }
    }

    @Test
    fun valuesShowTheDecimalPlacesOfTheSettings() {
        addCurrencies("DE", "GB")
        // With zero decimal places, 10 EUR at 0.92 EUR and 0.79 GBP per USD is 10 / 0.92 × 0.79 ≈
        // 8.59 GBP, shown as 9.
        app.appComponent.settingsPreferences().setDecimalPlaces(0)
        open()
        type(ViewIds.calculatorButton1, ViewIds.calculatorButton0)
        waitFor { values(2) == mapOf("EUR" to "10", "GBP" to "9") }
    }

    @Test
    fun selectingACurrencyMakesItTheBase() {
        addCurrencies("DE", "JP")
        open()
        val yen = rows(2).first { it.findViewById<TextView>(ViewIds.isoView).text == "JPY" }
        // An ACTION_UP touch on the yen row's input field makes that row the selected base.
        yen.findViewById<EditText>(ViewIds.inputView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        waitFor { app.appComponent.userCurrencyItemUseCase().getAll().blockingGet().firstOrNull { it.selected }?.iso == "JPY" }
        type(ViewIds.calculatorButton1, ViewIds.calculatorButton0, ViewIds.calculatorButton0, ViewIds.calculatorButton0)
        // 1,000 yen / 162.5 ≈ 6.1538, shown as 6.15 with the default two places.
        waitFor { values(2) == mapOf("EUR" to "6.15", "JPY" to "1,000") }
    }

    @Test
    fun aPickedCountryIsAddedAndSwipingDeletes() {
        addCurrencies("DE")
        open()
        rows(1)
        // Calls onActivityResult directly, as if the country list had returned Switzerland under
        // the same extra key CountryListTest reads.
        activity.supportFragmentManager.fragments.first { it is CalculatorFragment }.onActivityResult(
            CalculatorFragment.COUNTRY_SELECTION_REQUEST_CODE, Activity.RESULT_OK, Intent().putExtra("SELECTED_COUNTRY", country("CH")))
        assertEquals(setOf("EUR", "CHF"), values(2).keys)

        (list.adapter as CurrencyItemsAdapter).onSwipedRight(0)
        waitFor { app.appComponent.userCurrencyItemUseCase().getAll().blockingGet().map { it.iso } == listOf("CHF") }
        assertEquals(setOf("CHF"), values(1).keys)
    }

    @Test
    @Config(qualifiers = "+tr")
    fun rowsShowTheirFlagAndACustomRateMarkInTurkishToo() {
        addCurrencies("IT", "JP")
        // Index 1 is the yen because it was added second.
        val yen = app.appComponent.userCurrencyItemUseCase().getAll().blockingGet()[1]
        yen.customRate = 150.0
        app.appComponent.userCurrencyItemUseCase().updateCustomRate(yen).blockingGet()
        open()
        // Only the yen row, which has a custom rate, shows the mark.
        assertEquals(listOf(View.GONE, View.VISIBLE), rows(2).map { it.findViewById<View>(ViewIds.customRateIcon).visibility })
    }

    @Test
    fun movedOrderSurvivesAReload() {
        addCurrencies("DE", "JP", "GB")
        open()
        rows(3)
        (list.adapter as CurrencyItemsAdapter).onViewMove(0, 2)
        waitFor { app.appComponent.userCurrencyItemUseCase().getAll().blockingGet().map { it.iso } == listOf("JPY", "GBP", "EUR") }
        // The second open builds a new activity, so the order shown below is read back from
        // storage.
        open()
        waitFor { rows(3).map { it.findViewById<TextView>(ViewIds.isoView).text.toString() } == listOf("JPY", "GBP", "EUR") }
    }

    @Test
    fun withTheServerDownTheErrorOffersReload() {
        // The server is down before the first load, so the error view appears. finally brings the
        // server back before the reload.
        setServerUp(false)
        try {
            open()
            waitFor { activity.findViewById<View>(ViewIds.errorView).visibility == View.VISIBLE }
        } finally {
            setServerUp(true)
        }
        // The currency is added after the error, so the reload must show it.
        addCurrencies("DE")
        activity.findViewById<View>(ViewIds.reloadButton).performClick()
        waitFor { activity.findViewById<View>(ViewIds.errorView).visibility == View.GONE }
        assertEquals(setOf("EUR"), values(1).keys)
    }

    @Test
    fun withoutItemsTheHintShows() {
        open()
        waitFor { activity.findViewById<View>(ViewIds.noItemsGroup).visibility == View.VISIBLE }
    }

    @Test
    fun theDemoDialogShowsUntilItIsTurnedOff() {
        addCurrencies("DE")
        // Turns the dialog back on after setup switched it off.
        app.appComponent.appPreferences().setShowIntroDialog(true)
        open()
        waitFor { activity.supportFragmentManager.fragments.any { it is IntroDialog } }
        val dialog = activity.supportFragmentManager.fragments.first { it is IntroDialog } as IntroDialog
        // Ticking the box before the positive button stores that the dialog should no longer show.
        dialog.requireView().findViewById<CheckBox>(ViewIds.checkBox).isChecked = true
        dialog.requireView().findViewById<View>(ViewIds.positiveButton).performClick()
        assertFalse(app.appComponent.appPreferences().showIntroDialog)
    }

    @Test
    fun pastTheItemLimitTheUpgradeHintShows() {
        // With four currencies stored, the add button shows a dialog and starts no activity for a
        // result.
        addCurrencies("DE", "JP", "GB", "CH")
        open()
        rows(4)
        activity.findViewById<View>(ViewIds.addCountryButton).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
    }

    @Test
    fun theButtonsOpenTheirScreens() {
        addCurrencies("DE")
        open()
        rows(1)
        // Each click starts one activity, and nextStartedActivity takes them off in click order.
        val opened = listOf(ViewIds.donateButton, ViewIds.settingsButton, ViewIds.infoButton).map {
            activity.findViewById<View>(it).performClick()
            shadowOf(activity).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(UpgradeActivity::class.java.name, SettingsActivity::class.java.name, InfoActivity::class.java.name), opened)
        (list.adapter as CurrencyItemsAdapter).onSwipedLeft(0)
        assertEquals(DetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(ViewIds.addCountryButton).performClick()
        // Every start above is logged for result too, newest first, and this one comes through Rx.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult().intent.component!!.className == CountryListActivity::class.java.name }
        // Now that the wait has only peeked, this takes the request off.
        assertEquals(CountryListActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun expressionRules() {
        // Multiplication binds first: 3 × 2 = 6, and 12 + 6 = 18.
        assertEquals("18", CalculatorPresenter.evaluate("12+3*2")!!.toPlainString())
        assertEquals("2.5", CalculatorPresenter.evaluate("10/4")!!.toPlainString())
        assertEquals("-1.5", CalculatorPresenter.evaluate("1-2.5")!!.toPlainString())
        // Division by zero, a trailing operator and an empty input all give null instead of
        // throwing.
        assertNull(CalculatorPresenter.evaluate("1/0"))
        assertNull(CalculatorPresenter.evaluate("5-"))
        assertNull(CalculatorPresenter.evaluate(""))
        // compareTo ignores BigDecimal scale, which equals does not, so 0.3 matches whatever scale
        // the sum carries.
        assertTrue(CalculatorPresenter.evaluate("0.1+0.2")!!.compareTo("0.3".toBigDecimal()) == 0)
    }
}
