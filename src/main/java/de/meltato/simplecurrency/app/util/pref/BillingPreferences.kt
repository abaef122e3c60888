/*
 * Persists the store's objects as their original JSON inside a Gson-encoded array of string
 * arrays: one string per SkuDetails, two per Purchase (the JSON and the signature). Reading
 * rebuilds the billing library objects from those strings.
 */
package de.meltato.simplecurrency.app.util.pref

import android.content.SharedPreferences
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.gson.Gson

/**
 * Caches the store's product details and the user's purchases (as the store's JSON) for offline use.
 */
class BillingPreferences(private val sharedPreferences: SharedPreferences, private val gson: Gson) {

    fun getSkuDetails(): List<SkuDetails> = load(KEY_SKU_DETAILS).map { SkuDetails(it[0]) }

    fun saveSkuDetails(skuDetails: List<SkuDetails>) = save(KEY_SKU_DETAILS, skuDetails.map { listOf(it.originalJson) })

    fun getPurchasedProducts(): List<Purchase> = load(KEY_PURCHASES).map { Purchase(it[0], it[1]) }

    fun savePurchases(purchases: List<Purchase>) = save(KEY_PURCHASES, purchases.map { listOf(it.originalJson, it.signature) })

    /**
     * Keeps at most one purchase per sku: an older one with the same sku is dropped and the new
     * one is appended. Example: with A and B stored, saving a new B gives A, then the new B.
     */
    fun savePurchase(purchase: Purchase) =
        savePurchases(getPurchasedProducts().filter { it.sku != purchase.sku } + purchase)

    /**
     * An absent key yields an empty list rather than null.
     */
    private fun load(key: String): List<List<String>> =
        sharedPreferences.getString(key, null)?.let { gson.fromJson(it, Array<Array<String>>::class.java).map { it.toList() } }
            ?: emptyList()

    private fun save(key: String, values: List<List<String>>) = sharedPreferences.edit().putString(key, gson.toJson(values)).apply()

    companion object {
        private const val KEY_SKU_DETAILS = "sku_details"
        private const val KEY_PURCHASES = "purchases"
    }
}
