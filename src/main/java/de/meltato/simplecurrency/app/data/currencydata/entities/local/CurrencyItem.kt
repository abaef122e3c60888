package de.meltato.simplecurrency.app.data.currencydata.entities.local

import androidx.annotation.Keep

/**
 * A currency with its rate against USD; an updatedAt of 0 means that no rate has been loaded yet.
 */
@Keep
data class CurrencyItem(val iso: String, val rate: Double, val name: String, val symbol: String, val updatedAt: Long)
