/*
 * Forwards calculator tracking to the shared Tracker: views under the name "Calculator" with no
 * content id, and clicks as button actions.
 */
package de.meltato.simplecurrency.app.ui.calculator

import de.meltato.simplecurrency.app.tracking.Tracker

class CalculatorTrackingImpl(private val tracker: Tracker) : CalculatorTracking {
    override fun trackView() = tracker.trackView("Calculator")

    override fun trackClick(button: String) = tracker.trackButtonAction(button)
}
