/*
 * Analytics interface for screen views, named events with key-value parameters, button taps and
 * purchase outcomes; contentId and parameters are optional.
 */
package de.meltato.simplecurrency.app.tracking

import com.android.billingclient.api.SkuDetails

interface Tracker {
    fun trackView(contentName: String, contentId: String? = null)
    fun trackAction(eventName: String, parameterList: List<Pair<String, Any>> = emptyList())
    fun trackButtonAction(trackedButton: String)
    fun trackPurchase(purchase: SkuDetails, success: Boolean)
}
