/*
 * Server shape for exchange rates: a list of iso codes with their rates.
 */
package de.meltato.simplecurrency.app.data.currencydata.entities.remote

import androidx.annotation.Keep

/** Answer of GET exchanges: the rates of all currencies against USD. */
@Keep
data class ApiCurrencyData(val data: List<ApiCurrencyItem>)

@Keep
data class ApiCurrencyItem(val iso: String, val rate: Double)
