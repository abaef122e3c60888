/*
 * Calls the calculator presenter makes; CalculatorTrackingImpl forwards them to Tracker.
 */
package de.meltato.simplecurrency.app.ui.calculator

/**
 * Tracking of the calculator screen.
 */
interface CalculatorTracking {
    fun trackView()
    fun trackClick(button: String)
}
