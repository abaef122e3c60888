/*
 * Drives a single currency's detail screen, which holds a conversion input field, a history line
 * chart with time-range buttons, and upgrade hints for paid features. The fragment is a passive
 * view: clicks, touches, typed text, chart selections and activity results are forwarded to the
 * injected presenter, and the presenter calls back the DetailView methods to change texts, chart
 * data, button states and visibility. The currency item comes from the arguments written by
 * newInstance, and injection reads it, so arguments must be set before injectDependencies runs.
 * Each update looks its view up again through requireView, so the presenter may only call them
 * between onViewCreated and view destruction, or they throw IllegalStateException.
 */
package de.meltato.simplecurrency.app.ui.detail.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import de.meltato.simplecurrency.app.AppResources.ViewIds
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.mvp.DisposableInjectablePresenterFragment
import de.meltato.simplecurrency.app.data.countries.entities.local.Country
import de.meltato.simplecurrency.app.data.usercurrency.entities.local.UserCurrencyItem
import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.di.module.BillingModule
import de.meltato.simplecurrency.app.ui.countrylist.view.CountryListActivity
import de.meltato.simplecurrency.app.ui.detail.DaggerDetailComponent
import de.meltato.simplecurrency.app.ui.detail.DetailModule
import de.meltato.simplecurrency.app.ui.detail.presenter.Presenter
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeDialog
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeFeature
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeListener
import de.meltato.simplecurrency.app.util.extensions.setGone
import de.meltato.simplecurrency.app.util.extensions.setVisible
import logging.log.AppLogger

import java.text.DateFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class DetailFragment : DisposableInjectablePresenterFragment(), DetailView {

    /**
     * Set only by injectDependencies; being lateinit, any listener that fires after skipped
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var presenter: Presenter

    /**
     * Shared by conversion output, chart values and input parsing; updateConversionToValue sets
     * maximumFractionDigits to 5 on it, so chart values shown afterwards also get up to 5 decimals
     * (e.g. 1.234567 shows as 1.23457 instead of the default 1.235).
     */
    private val numberFormatter by lazy { NumberFormat.getInstance(Locale.getDefault()) }

    /**
     * Medium date plus short time in the default locale, used for the last-updated label.
     */
    private val dateTimeFormatter by
        lazy { DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault()) }

    private val dateFormatter by lazy { DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()) }

    /**
     * Resolved on first access; throws IllegalArgumentException when the fragment was created
     * without newInstance and so has no currency item argument.
     */
    val currencyItem: UserCurrencyItem by lazy {
        arguments?.getParcelable<UserCurrencyItem>(EXTRA_CURRENCY_ITEM)
            ?: throw IllegalArgumentException("Currency item parameter is missing")
    }

    /**
     * When the fragment is not yet attached (no context or activity), injection is skipped
     * silently and presenter stays uninitialized.
     */
    override fun injectDependencies(appComponent: AppComponent) {
        // first check on host objects
        val context = this.context
        val activity = this.activity

        if (context != null && activity != null) {
            DaggerDetailComponent.builder()
                .appComponent(appComponent)
                .detailModule(DetailModule(this, currencyItem))
                .billingModule(BillingModule(context, activity))
                .build()
                .inject(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after the view exists, because initChart reaches the chart through requireView.
        initChart()

        requireView().findViewById<Button>(ViewIds.countrySelectionButton).setOnClickListener {
            presenter.onCountrySelectionClicked()
        }

        requireView().findViewById<TextView>(ViewIds.oneYearButton).setOnClickListener {
            presenter.onOneYearClicked()
        }

        requireView().findViewById<TextView>(ViewIds.threeMonthButton).setOnClickListener {
            presenter.onThreeMonthClicked()
        }

        requireView().findViewById<TextView>(ViewIds.fourWeeksButton).setOnClickListener {
            presenter.onFourWeeksClicked()
        }

        requireView().findViewById<TextView>(ViewIds.sevenDaysButton).setOnClickListener {
            presenter.onSevenDaysClicked()
        }

        requireView().findViewById<ImageButton>(ViewIds.swapButton).setOnClickListener {
            presenter.onSwapClicked()
        }

        requireView().findViewById<Button>(ViewIds.resetButton).setOnClickListener {
            presenter.onResetClicked()
        }

        val conversionToValueEditText = requireView().findViewById<EditText>(ViewIds.conversionToValueEditText)

        // Returning false leaves normal EditText handling (focus, cursor, keyboard) intact; the
        // presenter is told once per tap, on ACTION_UP only.
        conversionToValueEditText.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                presenter.onConversionToValueTouched()
            }

            false
        }

        // Restricts typing to digits and the locale's decimal separator, so no minus sign or
        // grouping separator can be entered; under a German locale the allowed set is
        // "0123456789,".
        val symbols = DecimalFormatSymbols.getInstance()
        val separatorChar = symbols.decimalSeparator

        val keyListener = DigitsKeyListener.getInstance("0123456789$separatorChar")
        conversionToValueEditText.keyListener = keyListener
    }

    /**
     * Cancelled or failed results are logged and dropped before the request code is even checked;
     * only the country-selection request is handled, and a missing intent or missing country is
     * ignored without notice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) {
            AppLogger.log("Result code is not ok.")
            return
        }

        if (requestCode == COUNTRY_SELECTION_REQUEST_CODE) {
            if (data != null) {
                // The returned Intent is expected to carry the chosen Country as a Parcelable
                // under this key.
                val country = data.getParcelableExtra<Country>("SELECTED_COUNTRY")

                if (country != null) {
                    presenter.onCountrySelected(country)
                }
            }
        } else {
            AppLogger.log("Unknown request code $requestCode")
        }
    }

    override fun hideLoadingIndicator() {
        requireView().findViewById<ProgressBar>(ViewIds.progressBar).setGone(true)
    }

    override fun showLoadingIndicator() {
        requireView().findViewById<ProgressBar>(ViewIds.progressBar).setGone(false)
    }

    /**
     * Does nothing while detached. On Lollipop and later the context is cast to DetailActivity for
     * the scene transition, so hosting this fragment in any other activity throws
     * ClassCastException there. The result arrives in onActivityResult under
     * COUNTRY_SELECTION_REQUEST_CODE.
     */
    override fun showCountrySelection() {
        this.context?.let {
            val intent = CountryListActivity.newIntent(it)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val options = ActivityOptions.makeSceneTransitionAnimation(it as DetailActivity).toBundle()
                startActivityForResult(intent, COUNTRY_SELECTION_REQUEST_CODE, options)
            } else {
                startActivityForResult(intent, COUNTRY_SELECTION_REQUEST_CODE)
            }
        }
    }

    override fun showCustomRateDialog() {
        val customRateDialog = CustomRateDialog.newInstance()

        // requireFragmentManager throws IllegalStateException if the fragment is not attached.
        customRateDialog.show(requireFragmentManager(), "CustomRateDialogTag")
    }

    override fun setCountryTitle(title: String) {
        requireView().findViewById<TextView>(ViewIds.countryTitle).text = title
    }

    @SuppressLint("SetTextI18n")
    override fun setIsoTitle(iso: String) {
        // The trailing " | " separates the ISO code from the currency name shown beside it.
        requireView().findViewById<TextView>(ViewIds.isoText).text = "$iso | "
    }

    override fun setCurrencyTitle(currencyName: String) {
        requireView().findViewById<TextView>(ViewIds.currencyNameText).text = currencyName
    }

    override fun updateCountrySelectionButton(iso: String) {
        requireView().findViewById<Button>(ViewIds.countrySelectionButton).text = iso
    }

    override fun updateConversionFromIso(iso: String) {
        requireView().findViewById<TextView>(ViewIds.conversionFromText).text =
            getString(R.string.base_conversion, iso)
    }

    override fun updateConversionToIso(iso: String) {
        requireView().findViewById<TextView>(ViewIds.conversionToIsoView).text = iso
    }

    /**
     * Formats with locale grouping and at most 5 fraction digits, e.g. 1234.567891 becomes
     * "1,234.56789" under a US locale. The cursor is then moved to the end so further typing
     * appends. While textChangeWatcher is attached, this setText triggers onTextChanged, which
     * parses the value and reports it back to the presenter.
     */
    override fun updateConversionToValue(result: Double) {
        numberFormatter.maximumFractionDigits = 5
        val formattedValue = numberFormatter.format(result)

        requireView().findViewById<EditText>(ViewIds.conversionToValueEditText).setText(formattedValue)
        requireView().findViewById<EditText>(ViewIds.conversionToValueEditText).setSelection(
            formattedValue.length
        )
    }

    /**
     * Returns null when detached and Unit otherwise.
     */
    override fun hideKeyboard(): Unit? = this.context?.let {
        val view = requireView().findViewById<EditText>(ViewIds.conversionToValueEditText)
        disableSoftwareKeyboard(it, view)
    }

    override fun updateDate(updatedAt: Long) {
        // updatedAt is taken as epoch milliseconds, as Date(Long) expects.
        val timeString = dateTimeFormatter.format(Date(updatedAt))

        val formattedTimeString = getString(R.string.last_updated, timeString)
        requireView().findViewById<TextView>(ViewIds.currencyDate).text = formattedTimeString
    }

    /**
     * The dataset gets the accent color only while a context is available.
     */
    override fun updateChart(lineDataSet: LineDataSet) {
        this.context?.let {
            val accentColor = ContextCompat.getColor(it, R.color.colorAccent)
            lineDataSet.color = accentColor
            lineDataSet.fillColor = accentColor
        }

        val chart = requireView().findViewById<LineChart>(ViewIds.chart)

        // Must be read before clear(), which empties the chart's data; this way the 1000 ms Y
        // animation plays only on the first load and not when switching time ranges.
        val emptyChart = chart.data == null

        chart.clear()
        chart.invalidate()
        chart.data = LineData(lineDataSet)

        if (emptyChart) {
            chart.animateY(1000)
        }

        chart.invalidate()
    }

    /**
     * chartDate is epoch milliseconds; null clears the label, and the trailing " | " separates the
     * date from the value view next to it.
     */
    @SuppressLint("SetTextI18n")
    override fun updateChartDate(chartDate: Long?) {
        val formattedDate = if (chartDate != null) {
            "${dateFormatter.format(Date(chartDate))} | "
        } else {
            ""
        }

        requireView().findViewById<TextView>(ViewIds.chartDateView).text = formattedDate
    }

    /**
     * Null clears the value label; otherwise it is formatted with the shared numberFormatter.
     */
    override fun updateChartValue(chartValue: Float?) {
        val formattedValue = if (chartValue != null) {
            numberFormatter.format(chartValue)
        } else {
            ""
        }

        requireView().findViewById<TextView>(ViewIds.chartValueView).text = formattedValue
    }

    override fun showChartTimeBar() {
        requireView().findViewById<Group>(ViewIds.chartTimeBarGroup).setGone(false)
    }

    /**
     * The presenter is expected to call this before one of the select methods, so only one range
     * button carries the selected state.
     */
    override fun deselectChartTimeRangeButtons() {
        arrayOf(
            requireView().findViewById<TextView>(ViewIds.oneYearButton),
            requireView().findViewById<TextView>(ViewIds.threeMonthButton),
            requireView().findViewById<TextView>(ViewIds.fourWeeksButton),
            requireView().findViewById<TextView>(ViewIds.sevenDaysButton)
        ).forEach {
            it.isSelected = false
        }
    }

    override fun selectOneYearButton() {
        requireView().findViewById<TextView>(ViewIds.oneYearButton).isSelected = true
    }

    override fun selectThreeMonthButton() {
        requireView().findViewById<TextView>(ViewIds.threeMonthButton).isSelected = true
    }

    override fun selectFourWeeksButton() {
        requireView().findViewById<TextView>(ViewIds.fourWeeksButton).isSelected = true
    }

    override fun selectSevenDaysButton() {
        requireView().findViewById<TextView>(ViewIds.sevenDaysButton).isSelected = true
    }

    override fun hideCustomRateIcon() {
        requireView().findViewById<ImageView>(ViewIds.customRateIcon).setGone(true)
    }

    override fun showCustomRateIcon() {
        requireView().findViewById<ImageView>(ViewIds.customRateIcon).setGone(false)
    }

    /**
     * Only onTextChanged acts. Empty text is ignored, so clearing the field does not notify the
     * presenter. Parsing uses the locale, e.g. "1,5" under German gives 1.5. The same instance
     * must be passed to add and remove, so reassigning this var between enableTextWatcher and
     * disableTextWatcher would leave the old watcher attached.
     */
    var textChangeWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Nothing to do here
        }

        override fun beforeTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {
            // Nothing to do here
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            if (charSequence != null && !charSequence.isEmpty()) {
                try {
                    val enteredText = numberFormatter.parse(charSequence.toString()).toDouble()
                    presenter.onConversionValueChanged(enteredText)
                } catch (e: ParseException) {
                    // Input such as a lone decimal separator is not a number yet
                }
            }
        }
    }

    /**
     * TextView keeps listeners in a list and does not deduplicate, so two enables without a
     * disable deliver every change twice.
     */
    override fun enableTextWatcher() {
        requireView().findViewById<EditText>(ViewIds.conversionToValueEditText).addTextChangedListener(textChangeWatcher)
    }

    override fun disableTextWatcher() {
        requireView().findViewById<EditText>(ViewIds.conversionToValueEditText).removeTextChangedListener(textChangeWatcher)
    }

    /**
     * Both upgrading and restoring a purchase unlock history; "learn more" counts as dismissal.
     */
    override fun showUpgradeHintForHistoryData() {
        this.context?.let {
            val upgradeDialog = UpgradeDialog(context = it)

            upgradeDialog.show(
                upgradeFeature = UpgradeFeature.FEATURE_HISTORY,
                callback = object : UpgradeListener {
                    override fun onUpgradeSelected() {
                        presenter.onHistoryUnlocked()
                    }

                    override fun onLearnMore() {
                        presenter.onHistoryDismissed()
                    }

                    override fun onRestorePurchase() {
                        presenter.onHistoryUnlocked()
                    }
                })
        }

    }

    /**
     * Toggles the enabled state of the reset button.
     */
    override fun disableRestoreButton() {
        requireView().findViewById<Button>(ViewIds.resetButton).isEnabled = false
    }

    override fun enableRestoreButton() {
        requireView().findViewById<Button>(ViewIds.resetButton).isEnabled = true
    }

    /**
     * Same callback mapping as the history hint, routed to the custom-rate presenter methods.
     */
    override fun showUpgradeHintForCustomRate() {
        this.context?.let {
            val upgradeDialog = UpgradeDialog(context = it)

            upgradeDialog.show(
                upgradeFeature = UpgradeFeature.FEATURE_CUSTOM_RATES,
                callback = object : UpgradeListener {
                    override fun onUpgradeSelected() {
                        presenter.onCustomRateUnlocked()
                    }

                    override fun onLearnMore() {
                        presenter.onCustomRateDismissed()
                    }

                    override fun onRestorePurchase() {
                        presenter.onCustomRateUnlocked()
                    }
                })
        }
    }

    override fun hideCustomRateProIcon() {
        requireView().findViewById<ImageView>(ViewIds.customRateStarIcon).setGone(true)
    }

    /**
     * Hides the star icons of three range buttons; the seven-day button has none in this list.
     */
    override fun hideChartProIcon() {
        val proIcons = arrayOf<ImageView>(
            requireView().findViewById<ImageView>(ViewIds.star6MIcon),
            requireView().findViewById<ImageView>(ViewIds.star3MIcon),
            requireView().findViewById<ImageView>(ViewIds.star4WIcon)
        )

        proIcons.forEach {
            it.setGone(true)
        }
    }

    override fun showChartError() {
        requireView().findViewById<TextView>(ViewIds.chartError).setVisible(true)
    }

    /**
     * Legend, axes and description are disabled and viewport offsets set to zero, so the line
     * fills the view edge to edge; the empty no-data text keeps the chart blank until data
     * arrives. onNothingSelected does nothing, so the last selected date and value stay displayed.
     */
    private fun initChart() {
        with(requireView().findViewById<LineChart>(ViewIds.chart)) {
            setNoDataText("")
            setDrawGridBackground(false)
            legend.isEnabled = false
            axisLeft.isEnabled = false
            xAxis.isEnabled = false
            axisRight.isEnabled = false
            description.isEnabled = false
            isDragEnabled = true
            setTouchEnabled(true)
            setScaleEnabled(true)
            setPinchZoom(true)
            setViewPortOffsets(0f, 0f, 0f, 0f)
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onNothingSelected() {
                }

                override fun onValueSelected(e: Entry, h: Highlight) {
                    // The entry's float x is truncated to Long and passed with y to the presenter.
                    presenter.onChartValueSelected(e.x.toLong(), e.y)
                }
            })
        }
    }

    /**
     * HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED; the field then
     * requests focus so it stays the focused view.
     */
    private fun disableSoftwareKeyboard(context: Context, view: View) {
        val imm: InputMethodManager =
            context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        view.requestFocus()
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the country-selection result.
         */
        const val COUNTRY_SELECTION_REQUEST_CODE = 4711
        private const val EXTRA_CURRENCY_ITEM = "EXTRA_CURRENCY_ITEM"

        /**
         * The only creation path that supplies the currency item read by currencyItem; Bundle(1)
         * sizes the bundle for its single entry.
         */
        fun newInstance(userCurrencyItem: UserCurrencyItem): DetailFragment {
            val args = Bundle(1).apply {
                putParcelable(EXTRA_CURRENCY_ITEM, userCurrencyItem)
            }

            val fragment = DetailFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
