/*
 * Sends each intro page view to the tracker, labelled by position: position 2 becomes "Intro Page:
 * 2".
 */
package de.meltato.simplecurrency.app.ui.intro.main

import de.meltato.simplecurrency.app.tracking.Tracker
import javax.inject.Inject

class IntroTrackingImpl @Inject constructor(val tracker: Tracker) : IntroTracking {

    override fun trackView(position: Int) {
        tracker.trackView("Intro Page: $position")
    }
}
