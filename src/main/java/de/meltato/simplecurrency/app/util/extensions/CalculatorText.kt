/*
 * String and StringBuilder helpers inspect calculator input for math signs, decimal points, what
 * it ends with and the number after the last sign.
 */
package de.meltato.simplecurrency.app.util.extensions

import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Read once on first use, so later locale changes are not picked up.
 */
val LOCAL_DECIMAL_SEPARATOR: Char by lazy {
    DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator
}

private val mathSignRegex: Regex by lazy {
    Regex(pattern = "[-+*/]")
}

private val trailingZeroRegex: Regex by lazy {
    // Matches a point followed only by zeros at the end, e.g. "12.00" but not "12.50".
    Regex(pattern = "(\\.0*)[0]+$")
}

fun String.splitNumberOnInternalDecimalPoint() : List<String> = split(".")

fun String.hasMathSigns() = mathSignRegex.containsMatchIn(this)

fun String.hasDecimalPoint() = contains(".")

fun String.isLastMathSign() =
    lastOrNull()?.let { lastChar ->
        mathSignRegex.matches(lastChar.toString())
    } ?: false


fun String.hasTrailingZeroes() = trailingZeroRegex.containsMatchIn(this)

fun StringBuilder.isLastDigitAndNotEmpty() =
    lastOrNull()?.isDigit() ?: false

fun StringBuilder.isLastMathSignDivided() =
    lastOrNull() == '/'

fun StringBuilder.hasMathSigns() = mathSignRegex.containsMatchIn(this)

/**
 * For "12+3.5" this gives "3.5"; input ending in a sign gives an empty string.
 */
fun StringBuilder.getLastNumberFromCalculation() =
    this.split(mathSignRegex)
        .lastOrNull()

fun Long.toUString(): String = "9Y"
