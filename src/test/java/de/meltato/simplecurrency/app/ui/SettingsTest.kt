/*
 * Robolectric tests check that each settings spinner shows the stored value and writes a new
 * choice back. They also check that frequency and network reschedule or cancel the update job, and
 * that the own-image background needs the package bought as simplecurrency_package_3.
 * BillingClient keeps static lists, which are cleared before each test so purchases and flows from
 * other tests don't carry over. open() sets the activity field that spinner() and choose() read,
 * so it must run first.
 */
package de.meltato.simplecurrency.app.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.firebase.jobdispatcher.GooglePlayDriver
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.ServerTest
import de.meltato.simplecurrency.app.ui.settings.view.SettingsActivity
import de.meltato.simplecurrency.app.ui.settings.view.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Every test runs on a screen 400dp wide and 1000dp tall.
 */
@Config(qualifiers = "w400dp-h1000dp")
class SettingsTest : ServerTest() {

    private lateinit var activity: SettingsActivity
    /**
     * This is a getter, so each use fetches the preferences from the app component again.
     */
    private val settings get() = app.appComponent.settingsPreferences()

    @Before
    fun reset() = BillingClient.resetForTest()

    private fun open(): SettingsActivity {
        activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The frequency spinner reaching the stored value shows that the screen has loaded the
        // settings.
        waitFor { spinner(R.id.frequencySpinner).selectedItemPosition == settings.getUpdateFrequency() }
        return activity
    }

    private fun spinner(id: Int) = activity.findViewById<Spinner>(id)

    private fun choose(id: Int, position: Int) {
        // A touch-down on the spinner comes before the new selection, as a user's tap would.
        // Callers then wait for the stored value to change.
        spinner(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        spinner(id).setSelection(position)
    }

    @Test
    fun eachSpinnerShowsTheStoredChoice() {
        settings.setUpdateFrequency(2)
        settings.setUpdateNetwork(0)
        settings.setDecimalPlaces(3)
        settings.setBackground(1)
        open()
        waitFor {
            listOf(R.id.frequencySpinner, R.id.networkSpinner, R.id.decimalSpinner, R.id.backgroundSpinner)
                .map { spinner(it).selectedItemPosition } == listOf(2, 0, 3, 1)
        }
    }

    @Test
    fun frequencyAndNetworkAreStoredAndRescheduleTheUpdateJob() {
        open()
        choose(R.id.frequencySpinner, 5)
        waitFor { settings.getUpdateFrequency() == 5 }
        // Position 5 gives a trigger window starting at 24 * 3600 = 86400 seconds on the job
        // tagged Update-Service.
        assertEquals(24 * 3600, GooglePlayDriver.getScheduledJobs().getValue("Update-Service").trigger.windowStart)
        choose(R.id.networkSpinner, 0)
        waitFor { settings.getUpdateNetwork() == 0 }
        // Network position 0 leaves exactly one constraint on the job, with the value 1.
        assertEquals(1, GooglePlayDriver.getScheduledJobs().getValue("Update-Service").constraints.single())
        choose(R.id.frequencySpinner, 0)
        waitFor { settings.getUpdateFrequency() == 0 }
        // Frequency position 0 removes the job instead of rescheduling it.
        assertFalse(GooglePlayDriver.getScheduledJobs().containsKey("Update-Service"))
    }

    @Test
    fun decimalPlacesAndTheDarkBackgroundAreStored() {
        open()
        choose(R.id.decimalSpinner, 0)
        waitFor { settings.getDecimalPlaces() == 0 }
        choose(R.id.backgroundSpinner, 1)
        waitFor { settings.getBackground() == 1 }
        assertTrue(settings.isBackgroundChanged())
    }

    @Test
    fun theOwnImageWithoutThePackageShowsTheUpgradeDialogAndKeepsTheChoiceUntilRestoreFindsThePackage() {
        open()
        choose(R.id.backgroundSpinner, 2)
        // Without the package, choosing position 2 opens an upgrade dialog, and the stored
        // background stays 0.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(0, settings.getBackground())

        // The purchase and the permission are set before the negative button is clicked, because
        // the test BillingClient's queryPurchases returns only what has been recorded by the time
        // it is called. After that the spinner gets a different adapter, and position 2 starts an
        // activity for result.
        BillingClient.recordPurchaseForTest(Purchase("{\"productId\":\"simplecurrency_package_3\"}", "test"))
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor { spinner(R.id.backgroundSpinner).adapter !is de.meltato.simplecurrency.app.ui.settings.view.SCSpinnerAdapter }
        choose(R.id.backgroundSpinner, 2)
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
    }

    @Test
    fun theOwnImageWithThePackageIsPickedAndCroppedIntoTheBackgroundFile() {
        BillingClient.recordPurchaseForTest(Purchase("{\"productId\":\"simplecurrency_package_3\"}", "test"))
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        open()
        waitFor { spinner(R.id.backgroundSpinner).adapter !is de.meltato.simplecurrency.app.ui.settings.view.SCSpinnerAdapter }
        choose(R.id.backgroundSpinner, 2)
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // The gallery intent arrives wrapped in a chooser.
        val gallery = shadowOf(activity).nextStartedActivityForResult.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)

        val fragment = activity.supportFragmentManager.fragments.first { it is SettingsFragment }
        // The picked image is handed straight to the fragment with request code 1307. The fragment
        // answers by starting UCropActivity, whose output URI is the path of the app's background
        // file.
        fragment.onActivityResult(1307, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery/picked.jpg")))
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(UCropActivity::class.java.name, crop.component!!.className)
        val output = UCrop.getOutput(crop)!!
        assertEquals(app.appComponent.fileUtil().getBackgroundFile().absolutePath, output.path)

        // Returning the crop result stores background 2 and marks the background as changed.
        fragment.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        assertEquals(2, settings.getBackground())
        assertTrue(settings.isBackgroundChanged())
    }

    @Test
    fun theVideoButtonsOpenTheirVideos() {
        open()
        activity.findViewById<View>(R.id.introButton).performClick()
        assertEquals("vnd.youtube:intro-video", shadowOf(activity).nextStartedActivity.dataString)
        activity.findViewById<View>(R.id.tutorialButton).performClick()
        assertEquals("vnd.youtube:tutorial-video", shadowOf(activity).nextStartedActivity.dataString)
    }
}
