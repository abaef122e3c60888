/*
 * Robolectric tests follow SimpleCurrencyActivity from launch: the onboarding on first start, the
 * calculator fragment, the chosen background, and the rating dialog after enough launches. The
 * stored showIntro flag decides which path a launch takes, so tests that skip the onboarding clear
 * it before launching. showsBackground compares one pixel of the loaded bitmap rather than the
 * drawables themselves.
 */
package de.meltato.simplecurrency.app.ui

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import de.meltato.simplecurrency.app.AppResources.ViewIds
import de.meltato.simplecurrency.app.ServerTest
import de.meltato.simplecurrency.app.ui.calculator.view.CalculatorFragment
import de.meltato.simplecurrency.app.ui.intro.main.view.OnboardingActivity
import de.meltato.simplecurrency.app.ui.main.view.SimpleCurrencyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

class MainScreenTest : ServerTest() {

    private fun launch(): ActivityController<SimpleCurrencyActivity> = Robolectric.buildActivity(SimpleCurrencyActivity::class.java).setup()

    private fun SimpleCurrencyActivity.showsCalculator() = supportFragmentManager.fragments.any { it is CalculatorFragment }

    /** Waits until Picasso has put the background of this colour into the main screen's image view. */
    private fun SimpleCurrencyActivity.showsBackground(color: Long) = waitFor {
        (findViewById<ImageView>(ViewIds.imageView).drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == color.toInt()
    }

    @Test
    fun theFirstStartOpensTheOnboardingAndItsEndTheCalculator() {
        val activity = launch().get()
        // Setup alone must start the onboarding for result, and the calculator fragment stays
        // absent until a result comes back.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(OnboardingActivity::class.java.name, request.intent.component!!.className)
        assertFalse(activity.showsCalculator())

        // Once RESULT_OK is delivered, the calculator appears only after a wait. showIntro must
        // then be stored as false so that later launches skip the onboarding.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        waitFor { activity.showsCalculator() }
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.imageView).visibility)
        // 0xFF4A90C2 does not fit in an Int, so Kotlin types it as Long. showsBackground compares
        // color.toInt(), here -11890494, which is the signed ARGB value that getPixel returns.
        activity.showsBackground(0xFF4A90C2)
        assertFalse(app.appComponent.appPreferences().showIntro)
    }

    @Test
    fun leavingTheOnboardingWithBackClosesTheApp() {
        val activity = launch().get()
        val request = shadowOf(activity).nextStartedActivityForResult
        // A cancelled result with a null data intent makes the main screen finish as well.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLaterStartOpensTheCalculatorOverTheChosenBackground() {
        app.appComponent.appPreferences().showIntro = false
        val controller = launch()
        val activity = controller.get()
        // With showIntro false nothing is started for result, and the calculator is there right
        // after setup, with no wait.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertTrue(activity.showsCalculator())
        activity.showsBackground(0xFF4A90C2)

        app.appComponent.settingsPreferences().setBackground(1)
        // Background 1, stored while the activity runs, shows up after a pause and resume of the
        // same activity and turns the sampled pixel into 0xFF263238.
        controller.pause().resume()
        activity.showsBackground(0xFF263238)
    }

    @Test
    fun theRatingDialogComesAfterTenSessionsAndItsFeedbackOpensTheMail() {
        app.appComponent.appPreferences().showIntro = false
        // Each of the first nine launches builds a new activity and must show no dialog. The tenth
        // launch is the one that shows the rating dialog.
        repeat(9) {
            launch()
            assertNull(ShadowDialog.getLatestDialog())
        }
        val activity = launch().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's views are looked up by resource name at runtime rather than through R
        // fields.
        fun id(name: String) = activity.resources.getIdentifier(name, "id", activity.packageName)
        dialog.findViewById<RatingBar>(id("dialog_rating_rating_bar")).rating = 2f
        dialog.findViewById<EditText>(id("dialog_rating_feedback")).setText("More currencies, please")
        // A rating of 2 with feedback text leads to a chooser whose ACTION_SENDTO mail text begins
        // with that feedback.
        dialog.findViewById<View>(id("dialog_rating_button_feedback_submit")).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("More currencies, please"))
    }
}
