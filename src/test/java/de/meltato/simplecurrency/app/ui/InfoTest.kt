/*
 * Robolectric tests drive the info screen's rows and the privacy web page through the app
 * component that ServerTest exposes. open() reads the current rates through CurrencyDataRepository
 * and then waits until InfoActivity shows the same update time, so both tests start from a screen
 * whose data has loaded. The row test checks the intent each click starts, and the privacy test
 * checks the loaded URL and what the reporting switch writes.
 */
package de.meltato.simplecurrency.app.ui

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Switch
import android.widget.TextView
import de.meltato.simplecurrency.app.AppResources.ViewIds
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.ServerTest
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository
import de.meltato.simplecurrency.app.ui.info.view.InfoActivity
import de.meltato.simplecurrency.app.ui.info.view.WebviewActivity
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.text.DateFormat
import java.util.Date

class InfoTest : ServerTest() {

    private fun open(): InfoActivity {
        // blockingLast blocks until the stream completes and keeps its final item, so the expected
        // date comes from the newest data the repository delivers.
        val rates = CurrencyDataRepository(app.appComponent.serverApi(), app.appComponent.currencyDataDao()).getCurrencyData().blockingLast()
        val activity = Robolectric.buildActivity(InfoActivity::class.java).setup().get()
        // The expected text uses the default locale with a medium date and a short time. The
        // screen must format updatedAt the same way, or the wait below never ends.
        val expected = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(rates.updatedAt))
        waitFor { activity.findViewById<TextView>(ViewIds.updateDateTextView).text == expected }
        return activity
    }

    @Test
    fun showsTheVersionAndEachRowStartsItsScreen() {
        val activity = open()
        assertEquals("3.0.0", activity.findViewById<TextView>(ViewIds.versionNumberView).text)
        val started = listOf(ViewIds.premiumContainer, ViewIds.rateContainer, ViewIds.shareContainer, ViewIds.contactContainer,
            ViewIds.privacyContainer).map {
            activity.findViewById<View>(it).performClick()
            // nextStartedActivity takes the intent off the shadow's queue, so each click yields
            // its own intent and the list keeps the row order: started[0] is premium and
            // started[4] is privacy.
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(UpgradeActivity::class.java.name, started[0].component!!.className)
        assertEquals(activity.getString(R.string.playstore_url), started[1].dataString)
        // Share and contact go through a chooser, so the intent being checked sits in its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, started[2].getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        assertEquals("mailto:" + activity.getString(R.string.email),
            started[3].getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
        assertEquals(WebviewActivity::class.java.name, started[4].component!!.className)
    }

    @Test
    fun thePrivacyPageGovernsReporting() {
        val intent = WebviewActivity.newIntent(app, app.getString(R.string.privacy_url))
        val activity = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.privacy_url), shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        val reporting = activity.findViewById<Switch>(R.id.reportingSwitch)
        assertTrue(reporting.isChecked)

        // The switch starts checked. Turning it off is read back at once, with no wait, and must
        // clear both the Crashlytics and the tracking setting.
        reporting.isChecked = false
        val settings = app.appComponent.settingsPreferences()
        assertFalse(settings.isCrashlyticsEnabled())
        assertFalse(settings.isTrackingEnabled())
    }
}
