/*
 * Robolectric tests walk OnboardingActivity through its slides and check how it ends. It can end
 * with prepared data and RESULT_OK, with a reload offer while the server is down, or with
 * RESULT_CANCELED on back. toLastSlide must run before the start or failure group is read, because
 * it waits until the last slide's views exist.
 */
package de.meltato.simplecurrency.app.ui

import android.app.Activity
import android.view.View
import de.meltato.simplecurrency.app.AppResources.ViewIds
import de.meltato.simplecurrency.app.ServerTest
import de.meltato.simplecurrency.app.ui.intro.main.view.OnboardingActivity
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class OnboardingTest : ServerTest() {

    private fun open(): OnboardingActivity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()

    private fun OnboardingActivity.toLastSlide() {
        nextSlide()
        waitFor { getCurrentSlidePosition() == 1 }
        nextSlide()
        waitFor { getCurrentSlidePosition() == 2 && findViewById<View>(ViewIds.startUiGroup) != null }
    }

    /**
     * findViewById gives null before the group is inflated, and reading visibility on that null
     * throws. Call this only after toLastSlide.
     */
    private fun OnboardingActivity.shows(group: Int) = findViewById<View>(group).visibility == View.VISIBLE

    @Test
    fun preparesTheDataAndStartFinishesTheOnboarding() {
        val activity = open()
        activity.toLastSlide()
        waitFor { activity.shows(ViewIds.startUiGroup) }
        // Reaching the last slide must already have stored rates, all above zero, and produced a
        // non-empty country list.
        assertTrue(app.appComponent.currencyDataDao().getAll().subscribeOn(Schedulers.io()).blockingGet().all { it.rate > 0 })
        assertTrue(app.appComponent.countryDataUseCase().execute().blockingFirst().countryItems.isNotEmpty())

        activity.findViewById<View>(ViewIds.startButton).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun withTheServerDownItOffersReloadAndHoldsTheUser() {
        setServerUp(false)
        // The server is switched back on in finally, so a failed wait does not leave it down for
        // the reload step or for later tests.
        val activity = try {
            open().also {
                it.toLastSlide()
                waitFor { it.shows(ViewIds.failureUiGroup) }
            }
        } finally {
            setServerUp(true)
        }
        // Moving past the last slide while the failure group shows must not finish the activity.
        activity.nextSlide()
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(ViewIds.reloadButton).performClick()
        waitFor { activity.shows(ViewIds.startUiGroup) }
        assertFalse(activity.shows(ViewIds.failureUiGroup))
    }

    @Test
    fun backFromTheFirstSlideCancels() {
        val activity = open()
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
