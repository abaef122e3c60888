package de.meltato.simplecurrency.app.network.billing

/** The packages, in the order of [BillingConstants.skuList]. */
enum class InAppProducts { PACKAGE_1, PACKAGE_2, PACKAGE_3, PACKAGE_ALL }

/** Whether these owned products give [product]'s features: the package itself or all features. */
fun List<InAppProducts>.unlocks(product: InAppProducts) = any { it == product || it == InAppProducts.PACKAGE_ALL }
