/*
 * Holds the in-app product ids that billing queries, and the free currency limit.
 */
package de.meltato.simplecurrency.app.network.billing

/**
 * Holds the constants needed for the billing.
 */
class BillingConstants {

    companion object {
        /**
         * Each id must match the strings that BillingHelperImpl uses when it launches and maps
         * purchases.
         */
        val skuList = arrayListOf("simplecurrency_package_1", "simplecurrency_package_2", "simplecurrency_package_3", "simplecurrency_package_all")

        /** How many currencies the calculator holds without package 1 or the all-features package. */
        const val FREE_ITEM_LIMIT = 4
    }
}
