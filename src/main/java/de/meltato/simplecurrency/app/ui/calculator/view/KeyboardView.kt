/*
 * Custom keypad view: each key edits the private input buffer, then numberChanged redraws the hint
 * and sends the full text to the single listener. The decimal key shows the locale separator but
 * always writes '.', and the hint converts back for display, so the listener always sees one fixed
 * format. reset clears the buffer without notifying the listener.
 */
package de.meltato.simplecurrency.app.ui.calculator.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import de.meltato.simplecurrency.app.AppResources.ViewIds
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.util.extensions.LOCAL_DECIMAL_SEPARATOR
import de.meltato.simplecurrency.app.util.extensions.getLastNumberFromCalculation
import de.meltato.simplecurrency.app.util.extensions.isLastDigitAndNotEmpty
import de.meltato.simplecurrency.app.util.extensions.isLastMathSignDivided

/**
 * The keypad. It keeps the typed expression (numbers with '.' as the decimal point and + - * /),
 * hands it on after each key and shows it in the hint above the keys; a tap on the hint asks for
 * the result.
 */
class KeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stored with '.' only, e.g. "12.5+3"; the displayed text swaps in LOCAL_DECIMAL_SEPARATOR.
     */
    private val input = StringBuilder()
    /**
     * Null until setOnNumberChangeListener is called; key presses still edit the buffer without
     * it.
     */
    private var listener: NumberChangeListener? = null

    init {
        inflate(context, R.layout.view_keyboard, this)
        // The list index doubles as the digit, so the ids must stay in order from 0 to 9.
        listOf(ViewIds.calculatorButton0, ViewIds.calculatorButton1, ViewIds.calculatorButton2, ViewIds.calculatorButton3,
            ViewIds.calculatorButton4, ViewIds.calculatorButton5, ViewIds.calculatorButton6, ViewIds.calculatorButton7,
            ViewIds.calculatorButton8, ViewIds.calculatorButton9).forEachIndexed { digit, id ->
            findViewById<View>(id).setOnClickListener { onDigit(digit) }
        }
        // The characters appended here are the same four that the presenter splits expressions on.
        mapOf(ViewIds.calculatorButtonPlus to "+", ViewIds.calculatorButtonMinus to "-",
            ViewIds.calculatorButtonMultiplied to "*", ViewIds.calculatorButtonDivided to "/").forEach { (id, sign) ->
            findViewById<View>(id).setOnClickListener { onSign(sign) }
        }
        findViewById<TextView>(ViewIds.calculatorDecimalSeparatorButton).apply {
            // The label shows the local separator, although the buffer always receives '.'.
            text = LOCAL_DECIMAL_SEPARATOR.toString()
            setOnClickListener { onDecimalSeparator() }
        }
        findViewById<View>(ViewIds.calculatorBackspaceButton).setOnClickListener { onBackspace() }
        // Tapping the hint only asks for the result; the buffer is left unchanged.
        findViewById<View>(ViewIds.calculationHintContainer).setOnClickListener { listener?.onCalculate() }
    }

    fun setOnNumberChangeListener(numberChangeListener: NumberChangeListener) {
        listener = numberChangeListener
    }

    fun reset() {
        // Clears without calling onNumberChanged, so the listener keeps its last value.
        input.setLength(0)
        showHint()
    }

    private fun onDigit(digit: Int) {
        // A leading zero is replaced, so "0" then "5" gives "5" and not "05".
        if (input.getLastNumberFromCalculation() == "0") input.setLength(input.length - 1)
        input.append(digit)
        numberChanged()
    }

    private fun onDecimalSeparator() {
        // Allows only one '.' per number. With no number yet, the key starts one with "0.", so
        // "12+" then '.' gives "12+0.".
        val lastNumber = input.getLastNumberFromCalculation().orEmpty()
        if (lastNumber.contains('.')) return
        input.append(if (lastNumber.isEmpty()) "0." else ".")
        numberChanged()
    }

    /** A sign follows a number; a second sign in a row takes the place of the first. */
    private fun onSign(sign: String) {
        // A sign on an empty buffer is ignored, so the buffer never starts with an operator.
        if (input.isEmpty()) return
        // A last character that is neither a digit nor '.' is treated as a sign and dropped, so
        // "12+" then '*' gives "12*". A trailing '.' stays, so "12." then '+' gives "12.+".
        if (!input.isLastDigitAndNotEmpty() && input.last() != '.') input.setLength(input.length - 1)
        if (input.isLastMathSignDivided() && sign == "/") return
        input.append(sign)
        // Reported before numberChanged, and also when the sign only replaces an earlier one.
        listener?.onCalculationTypeSelected(sign)
        numberChanged()
    }

    private fun onBackspace() {
        if (input.isEmpty()) return
        // Removes one character of any kind, so "0." followed by backspace gives "0".
        input.setLength(input.length - 1)
        numberChanged()
    }

    private fun numberChanged() {
        showHint()
        // Sends the buffer text with '.', not the displayed separator.
        listener?.onNumberChanged(input.toString())
    }

    private fun showHint() {
        // Shows the expression followed by " ="; an empty buffer clears the hint. With ',' as
        // LOCAL_DECIMAL_SEPARATOR, "12.5+3" shows as "12,5+3 =".
        findViewById<TextView>(ViewIds.calculationHintView).text =
            if (input.isEmpty()) "" else "${input.toString().replace('.', LOCAL_DECIMAL_SEPARATOR)} ="
    }
}
