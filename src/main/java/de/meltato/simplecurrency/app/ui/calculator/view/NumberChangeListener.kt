/*
 * Callbacks from KeyboardView: each sign pressed, a request for the result, and the whole input
 * after every edit.
 */
package de.meltato.simplecurrency.app.ui.calculator.view

interface NumberChangeListener {
    fun onCalculationTypeSelected(calculationType: String)
    fun onCalculate()
    fun onNumberChanged(number: String)
}
