/*
 * Server shape for one currency's history: iso, date and rate for each entry.
 */
package de.meltato.simplecurrency.app.data.exchangehistory.entities.remote

import androidx.annotation.Keep

/** Answer of GET exchanges/histories/{ISO}. */
@Keep
data class ApiExchangeHistoryData(val data: List<ApiExchangeHistoryItem>)

@Keep
data class ApiExchangeHistoryItem(val iso: String, val date: Long, val rate: Double)
