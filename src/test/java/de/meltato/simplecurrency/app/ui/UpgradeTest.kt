/*
 * Robolectric tests check the upgrade screen against the test BillingClient, and check the
 * listeners of the two upgrade dialogs. That store never completes a purchase, so a package counts
 * as owned only when a test records it with recordPurchaseForTest. Resetting in @Before clears the
 * static catalog, purchases and flows left by other tests. The dialog test collects every listener
 * call in one list, which checks both which callback each button reaches and the order of the
 * calls.
 */
package de.meltato.simplecurrency.app.ui

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import de.meltato.simplecurrency.app.AppResources.ViewIds
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.ServerTest
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeActivity
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeDialog
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeFeature
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeFeatures
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeHintDialog
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeHintListener
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class UpgradeTest : ServerTest() {

    @Before
    fun resetStore() = BillingClient.resetForTest()

    /**
     * Idling the main looper after setup runs the work posted during setup before the views are
     * read.
     */
    private fun openUpgrade() = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun aPackageClickStartsItsPurchaseWhichStaysUnpaid() {
        val activity = openUpgrade()
        assertEquals("Package 1", activity.findViewById<TextView>(R.id.purchasePackage1Title).text)
        activity.findViewById<android.view.View>(ViewIds.purchasePackageAll).performClick()
        // The click starts one purchase flow, for simplecurrency_package_all. The store answers
        // USER_CANCELED, so a freshly opened screen still offers that package.
        assertEquals(listOf("simplecurrency_package_all"), BillingClient.getLaunchedFlows().map { it.sku })

        val reopened = openUpgrade()
        assertTrue(reopened.findViewById<android.view.View>(ViewIds.purchasePackageAll).isEnabled)
    }

    @Test
    fun aRecordedPurchaseIsShownAsOwned() {
        BillingClient.recordPurchaseForTest(Purchase("{\"productId\":\"simplecurrency_package_2\"}", "test"))
        val activity = openUpgrade()
        // Owning package 2 disables only its own button and labels it Purchased, while package 1
        // stays available.
        assertFalse(activity.findViewById<android.view.View>(ViewIds.purchasePackage2).isEnabled)
        assertEquals("Purchased", activity.findViewById<TextView>(R.id.purchasePackage2Text).text)
        assertTrue(activity.findViewById<android.view.View>(ViewIds.purchasePackage1).isEnabled)
    }

    @Test
    fun theDialogsReportEachButton() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The dialogs need no particular screen, only an activity themed with AppTheme.
        activity.setTheme(R.style.AppTheme)
        val calls = mutableListOf<String>()
        val listener = object : UpgradeListener {
            override fun onUpgradeSelected() { calls += "upgrade" }
            override fun onLearnMore() { calls += "learn" }
            override fun onRestorePurchase() { calls += "restore" }
        }
        // Positive, neutral and negative on UpgradeDialog must reach upgrade, learn more and
        // restore, with a fresh dialog for each button.
        for (button in listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE)) {
            UpgradeDialog(activity).show(UpgradeFeature.FEATURE_HISTORY, listener).getButton(button).performClick()
        }
        val hint = object : UpgradeHintListener {
            override fun onCloseClicked() { calls += "close" }
            override fun onUpgradeClicked() { calls += "hintUpgrade" }
            override fun onDismissed() { calls += "dismissed" }
        }
        UpgradeHintDialog(activity).show(UpgradeFeatures.FEATURE_ITEM_LIMIT, hint).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        UpgradeHintDialog(activity).show(UpgradeFeatures.FEATURE_ITEM_LIMIT, hint).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Dismissing the hint dialog without a button must report onDismissed. The expected list
        // holds only one dismissed entry, so the two button clicks above must not report it.
        UpgradeHintDialog(activity).show(UpgradeFeatures.FEATURE_ITEM_LIMIT, hint).dismiss()
        // AlertDialog button callbacks and dismiss callbacks travel through the main thread's
        // message queue, so the looper is idled before the calls are compared.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("upgrade", "learn", "restore", "hintUpgrade", "close", "dismissed"), calls)
    }
}
