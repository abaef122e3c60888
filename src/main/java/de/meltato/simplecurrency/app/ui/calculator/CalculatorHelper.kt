package de.meltato.simplecurrency.app.ui.calculator

/**
 * Tracking of the calculator screen.
 */
interface CalculatorHelper {
    fun trackView()
    fun trackClick(button: String)
}
