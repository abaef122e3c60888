/*
 * A list row for a currency converter that shows a currency's code, symbol, name, flag and an
 * amount field. The host pushes raw number strings through updateInputValue. The focused row
 * reformats the typed number as entered, while every other row converts it by currencyRate /
 * baseRate and rounds to decimalPoints. Touching the field hides the soft keyboard, focuses the
 * row and fires the selection listener. setIso must be called before updateInputValue, and the
 * rates and decimal size should be set before it too.
 */
package de.meltato.simplecurrency.app.ui.calculator.view.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.squareup.picasso.Picasso

import de.meltato.simplecurrency.app.AppResources
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.util.extensions.LOCAL_DECIMAL_SEPARATOR
import de.meltato.simplecurrency.app.util.extensions.hasDecimalPoint
import de.meltato.simplecurrency.app.util.extensions.hasTrailingZeroes
import de.meltato.simplecurrency.app.util.extensions.setGone
import de.meltato.simplecurrency.app.util.extensions.splitNumberOnInternalDecimalPoint
import timber.log.Timber

import java.text.NumberFormat
import java.util.Locale

class CurrencyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * lateinit and read in the log line of updateInputValue, so calling that before setIso throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currencyIso: String
    private lateinit var countryCode: String
    private var listener: (() -> Unit)? = null
    /**
     * Both rates default to 1.0, so conversion leaves the number unchanged until setRate and
     * setBaseRate are called.
     */
    private var currencyRate = 1.0
    private var baseRate = 1.0
    private var decimalPoints = 2
    private val shakeAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.shake)
    }
    /**
     * The two formatting paths share this instance and each sets maximumFractionDigits right
     * before formatting, because the other path may have changed it.
     */
    private val numberFormatter by lazy { NumberFormat.getInstance(Locale.getDefault()) }

    init {
        inflate(context, R.layout.adapter_item_currencylist, this)

        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        // Returning true consumes every touch, so the EditText gets none of its default touch
        // handling; the work runs only on ACTION_UP.
        findViewById<EditText>(AppResources.ViewIds.inputView).setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                disableSoftwareKeyboard(context, view)
                listener?.invoke()
            }

            true
        }
        (findViewById<ConstraintLayout>(AppResources.ViewIds.inputContainer).background as GradientDrawable).apply {
            setColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    fun setSelectionListener(selectionListener: () -> Unit) {
        this.listener = selectionListener
    }

    fun setDecimalPointSize(decimalPoints: Int) {
        this.decimalPoints = decimalPoints
    }

    fun setViewSelected(selected: Boolean) {
        // Passing false does nothing; it does not clear existing focus.
        if (selected)
            findViewById<EditText>(AppResources.ViewIds.inputView).requestFocus()
    }

    fun setIso(iso: String) {
        currencyIso = iso
        findViewById<TextView>(AppResources.ViewIds.isoView).text = iso
    }

    fun setSymbol(symbol: String) {
        findViewById<TextView>(AppResources.ViewIds.symbolView).text = symbol
    }

    fun setCurrencyName(currencyName: String) {
        // The name is a hint, so it only shows while the field is empty.
        findViewById<EditText>(AppResources.ViewIds.inputView).hint = currencyName
    }

    fun setFlagCode(flag: String) {
        countryCode = flag

        context.apply {
            try {
                // The drawable is looked up by the lowercased code; getIdentifier returns 0 when
                // no such drawable exists. Any IllegalArgumentException from loading is rethrown
                // with the code in its message.
                Picasso.with(this).load(
                    resources.getIdentifier(
                        flag.toLowerCase(),
                        "drawable",
                        packageName
                    )
                ).placeholder(R.drawable.flag_placeholder)
                    .into(findViewById<ImageView>(AppResources.ViewIds.flagView))

            } catch (e: IllegalArgumentException) {
                throw IllegalArgumentException("Failed to loadBy image for country code '$flag'", e)
            }

        }
    }

    fun setRate(currencyRate: Double) {
        this.currencyRate = currencyRate
    }

    fun setBaseRate(baseRate: Double) {
        Timber.d("Base rate: $baseRate")
        this.baseRate = baseRate
    }

    /**
     * An empty or null number clears the field. Otherwise the row holding focus reformats the
     * input, and the other rows convert it.
     */
    fun updateInputValue(number: String?) {
        Timber.d("View for iso $currencyIso receiving number $number")
        if (number.isNullOrEmpty()) {
            updateNumber(output = "", cursorPosition = 0)
        } else if (findViewById<EditText>(AppResources.ViewIds.inputView).hasFocus()) {
            updateNumberForViewWithFocus(number)
        } else {
            convertExchangeValue(number)
        }
    }

    private fun updateNumberForViewWithFocus(number: String) = updateNumberForSelectedCountry(number)

    private fun convertExchangeValue(number: String) {
        // Example: "100" with currencyRate 0.85 and baseRate 1.2 gives 100 × 0.7083… ≈ 70.83 when
        // decimalPoints is 2. The formatter also adds locale grouping. A non-numeric string throws
        // NumberFormatException.
        val value = number.toDouble() * (currencyRate / baseRate)

        numberFormatter.apply {
            maximumFractionDigits = decimalPoints
        }.format(value).let {
            updateNumber(it, cursorPosition = it.length)
        }
    }

    fun shakeNumbers() {
        findViewById<EditText>(AppResources.ViewIds.inputView).startAnimation(shakeAnimation)
    }

    private fun updateNumberForSelectedCountry(number: String) {
        // Formatting drops a bare trailing decimal separator and trailing fractional zeros, so the
        // branches below rebuild those from the raw input. This keeps partly typed numbers visible
        // as typed.
        var displayNumber = numberFormatter.apply {
            maximumFractionDigits = 13
        }.format(number.toDouble())

        if (number.hasTrailingZeroes()) {
            displayNumber += "${LOCAL_DECIMAL_SEPARATOR}${number.splitNumberOnInternalDecimalPoint()[1]}"
        } else if (number.hasDecimalPoint()) {
            displayNumber = displayNumber.convertDisplayNumberWithDecimalPoint()
        }

        updateNumber(displayNumber, cursorPosition = displayNumber.length)
    }

    private fun String.convertDisplayNumberWithDecimalPoint(): String {
        // One part means the formatter dropped a bare trailing point, so "12" becomes "12" plus
        // the local separator. Otherwise the first two parts are rejoined.
        return this.split(LOCAL_DECIMAL_SEPARATOR).let {
            if (it.size == 1) {
                "$this${LOCAL_DECIMAL_SEPARATOR}"
            } else {
                "${it[0]}${LOCAL_DECIMAL_SEPARATOR}${it[1]}"
            }
        }
    }

    private fun updateNumber(output: String, cursorPosition: Int) {
        findViewById<EditText>(AppResources.ViewIds.inputView).setText(output)
        // setText resets the selection, so the cursor is moved back explicitly; callers pass the
        // text length to keep it at the end.
        findViewById<EditText>(AppResources.ViewIds.inputView).setSelection(cursorPosition)
    }

    private fun disableSoftwareKeyboard(context: Context, v: View) {
        val inputMethodManager = context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        // Focusing the touched field makes this row take the reformat path in later
        // updateInputValue calls.
        v.requestFocus()
    }

    /**
     * Hides the custom-rate icon through the setGone extension; showCustomRateIcon below reverses
     * it.
     */
    fun hideCustomRateIcon() = findViewById<ImageView>(AppResources.ViewIds.customRateIcon).setGone(true)

    fun showCustomRateIcon() = findViewById<ImageView>(AppResources.ViewIds.customRateIcon).setGone(false)
}
