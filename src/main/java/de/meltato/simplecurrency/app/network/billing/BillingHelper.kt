/*
 * Billing contract: start a purchase of each package, fetch product details and owned products as
 * Observables, and close the connection.
 */
package de.meltato.simplecurrency.app.network.billing

import com.android.billingclient.api.SkuDetails
import io.reactivex.Observable

interface BillingHelper {
    fun purchasePackage1Product()
    fun purchasePackage2Product()
    fun purchasePackage3Product()
    fun purchasePackageAllProduct()
    fun fetchSkuInformation(): Observable<List<SkuDetails>>
    fun fetchPurchasedProducts(): Observable<List<InAppProducts>>
    fun close()
}
