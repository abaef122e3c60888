/*
 * Sends view, custom-action and purchase events to Crashlytics Answers. Each method builds its
 * event first and checks the tracking preference only when sending. When tracking is disabled, it
 * logs a message instead, so the Answers instance is never fetched. trackButtonAction reuses
 * trackAction with a single "action" attribute.
 */
package de.meltato.simplecurrency.app.tracking

import com.android.billingclient.api.SkuDetails
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.crashlytics.android.answers.CustomEvent
import com.crashlytics.android.answers.PurchaseEvent
import logging.log.AppLogger
import de.meltato.simplecurrency.app.util.pref.SettingsPreferences
import java.math.BigDecimal
import java.util.Currency

internal class AnswersTracker(val settingsPreferences: SettingsPreferences) : Tracker {
    private val answers: Answers by lazy { Answers.getInstance() }

    override fun trackView(contentName: String, contentId: String?) {
        val contentViewEvent = ContentViewEvent()
                .putContentName(contentName)

        // The content id is optional and is added only when it is non-null.
        contentId?.let { contentViewEvent.putContentId(it) }

        // The preference is read on every call, so a change in the setting takes effect with the
        // next event.
        when (settingsPreferences.isTrackingEnabled()) {
            true -> answers.logContentView(contentViewEvent)
            false -> AppLogger.log("Tracking has been disabled")
        }
    }

    override fun trackAction(eventName: String, parameterList: List<Pair<String, Any>>) {
        // Each parameter value is converted to a string with toString and stored as a custom
        // attribute. For example, "action" to "save" becomes action="save". The list returned by
        // map is discarded, and let returns the event itself.
        val customEvent = CustomEvent(eventName).let {
            parameterList.map { p -> it.putCustomAttribute(p.first, p.second.toString()) }
            it
        }

        when (settingsPreferences.isTrackingEnabled()) {
            true -> answers.logCustom(customEvent)
            false -> AppLogger.log("Tracking has been disabled")
        }

    }

    override fun trackButtonAction(trackedButton: String) {
        trackAction("Button click", listOf("action" to trackedButton))
    }

    /**
     * The price in micros is divided by one million, so 1990000 becomes 1.99. Currency.getInstance
     * throws IllegalArgumentException if the currency code is not a known ISO 4217 code.
     */
    override fun trackPurchase(purchase: SkuDetails, success: Boolean) {
        // price is given in micros
        val purchaseEvent = PurchaseEvent()
                .putItemPrice(BigDecimal.valueOf(purchase.priceAmountMicros.toDouble() / 1000000))
                .putCurrency(Currency.getInstance(purchase.priceCurrencyCode))
                .putItemId(purchase.sku)
                .putSuccess(success)
                .putItemName(purchase.title)

        when (settingsPreferences.isTrackingEnabled()) {
            true -> answers.logPurchase(purchaseEvent)
            false -> AppLogger.log("Tracking has been disabled")
        }
    }
}
