/*
 * Connects to the Play billing service as soon as it is built, launches purchase flows for four
 * fixed products from the given activity, and exposes product details and owned products as
 * Observables. The billing client is created lazily and registers this object as its purchase
 * listener, so the results of launched flows come back through onPurchasesUpdated. Successful
 * queries and purchases are written to BillingPreferences, and failed queries fall back to what
 * was stored there before.
 */
package de.meltato.simplecurrency.app.network.billing

import android.app.Activity
import android.content.Context
import timber.log.Timber
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponse
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import de.meltato.simplecurrency.app.util.pref.BillingPreferences
import de.meltato.simplecurrency.app.tracking.Tracker
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * The implementation of the [BillingHelper] interface
 *
 * @property context context used to build the billing client
 * @property activity the activity which launches the billing flow
 * @property billingPreferences the billing preferences
 * @property tracker the tracker
 */
class BillingHelperImpl(
    private val context: Context,
    private val activity: Activity,
    private val billingPreferences: BillingPreferences,
    private val tracker: Tracker
) : BillingHelper, PurchasesUpdatedListener {

    /**
     * Created on first access to billingClient. It must be declared above the init block, because
     * connect() reads it there and property initializers run in declaration order.
     */
    private val billingClientLazy = lazy {
        BillingClient
            .newBuilder(context)
            .setListener(this)
            .build()
    }

    /**
     * Set only by the connection callbacks: true after a successful setup, false after a
     * disconnect.
     */
    private var billingProviderConnected: Boolean = false

    init {
        connect()
    }

    /**
     * Each purchase method only starts the flow; its outcome arrives later in onPurchasesUpdated.
     */
    override fun purchasePackage1Product() {
        val billingFlowParams = getBillingFlowParams("simplecurrency_package_1")
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    override fun purchasePackage2Product() {
        val billingFlowParams = getBillingFlowParams("simplecurrency_package_2")
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    override fun purchasePackage3Product() {
        val billingFlowParams = getBillingFlowParams("simplecurrency_package_3")
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    override fun purchasePackageAllProduct() {
        val billingFlowParams = getBillingFlowParams("simplecurrency_package_all")
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Each returned purchase is tracked against the cached SkuDetails with the same sku, marked as
     * a success only when the response is OK, and stored only in that case. A null list does
     * nothing. A purchase whose sku has no cached details is stored but not tracked, for example
     * when fetchSkuInformation has never succeeded.
     */
    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        Timber.d("Billing purchase update. Response code: $responseCode, purchases: $purchases")
        purchases?.map { purchase ->
            billingPreferences.getSkuDetails()
                .find { it.sku == purchase.sku } // Find purchased sku in the billing preferences
                ?.let { skuDetails -> // Track purchased sku
                    tracker.trackPurchase(skuDetails, responseCode == BillingResponse.OK)
                }
            if (responseCode == BillingResponse.OK) {
                billingPreferences.savePurchase(purchase)
            }
        }
    }

    /**
     * Cold Observable: each subscription sends a new query for all ids in
     * BillingConstants.skuList, emits exactly one list, then completes.
     */
    override fun fetchSkuInformation(): Observable<List<SkuDetails>> {
        return Observable.create { emitter: ObservableEmitter<List<SkuDetails>> ->
            val params = SkuDetailsParams
                .newBuilder()
                .setSkusList(BillingConstants.skuList)
                .setType(BillingClient.SkuType.INAPP)
                .build()
            billingClient.querySkuDetailsAsync(params) { responseCode, skuDetailsList ->
                if (responseCode == BillingResponse.OK) {
                    // Cached so that a later failed query and onPurchasesUpdated can still find
                    // these details.
                    billingPreferences.saveSkuDetails(skuDetailsList)
                    emitter.onNext(skuDetailsList)
                } else {
                    // On failure the last stored list is emitted instead of an error, so
                    // subscribers cannot tell fresh data from cached data.
                    emitter.onNext(billingPreferences.getSkuDetails())
                    Timber.e("Failed to query sku informations. Response code $responseCode")
                }
                emitter.onComplete()
            }
        }
    }

    override fun fetchPurchasedProducts(): Observable<List<InAppProducts>> {
        // Emits one list per subscription and completes; queryPurchases returns its result
        // directly, so no callback is awaited here.
        return Observable.create { emitter ->
            val result = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
            // Filled by enrichPurchaseList: each known sku adds its package, unknown skus are only
            // logged, and a repeated sku adds its package twice.
            val featurePackages = mutableListOf<InAppProducts>()
            if (result.responseCode == BillingResponse.OK) { // Purchases fetched successfully
                Timber.d("Fetched purchases ${result.purchasesList}")
                billingPreferences.savePurchases(result.purchasesList)
                enrichPurchaseList(result.purchasesList, featurePackages)
            } else {
                // Falls back to the purchases stored by earlier successful queries or purchase
                // updates.
                enrichPurchaseList(billingPreferences.getPurchasedProducts(), featurePackages)
            }
            emitter.onNext(featurePackages)
            emitter.onComplete()
        }
    }

    /**
     * Add purchased package to list.
     */
    private fun enrichPurchaseList(purchasesList: List<Purchase>, featurePackages: MutableList<InAppProducts>) =
        purchasesList.map { purchase -> // Add each sku the user has purchased
            when (purchase.sku) {
                "simplecurrency_package_1" -> featurePackages.add(InAppProducts.PACKAGE_1)
                "simplecurrency_package_2" -> featurePackages.add(InAppProducts.PACKAGE_2)
                "simplecurrency_package_3" -> featurePackages.add(InAppProducts.PACKAGE_3)
                "simplecurrency_package_all" -> featurePackages.add(InAppProducts.PACKAGE_ALL)
                else -> Timber.w("Unkown SKU ${purchase.sku}")
            }
        }

    /**
     * Ends the service connection opened in init.
     */
    override fun close() {
        billingClient.endConnection()
    }

    /**
     * Connect to billing service.
     */
    private fun connect() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResponseCode: Int) {
                Timber.d("Billing connection result. Code: $billingResponseCode")
                if (billingResponseCode == BillingResponse.OK) {
                    billingProviderConnected = true
                } else {
                    Timber.w("Billing service connection failed with an error. Response code: $billingResponseCode")
                }
            }

            override fun onBillingServiceDisconnected() {
                billingProviderConnected = false
                Timber.w("Billing service disconnected")
            }
        })
    }

    /**
     * Construct billing flow params by given [sku].
     */
    private fun getBillingFlowParams(sku: String) = BillingFlowParams
        .newBuilder()
        .setSku(sku)
        .setType(BillingClient.SkuType.INAPP)
        .build()

    /**
     * Every use goes through this getter, so all calls share the one lazily built client.
     */
    private val billingClient: BillingClient
        get() = billingClientLazy.value
}
