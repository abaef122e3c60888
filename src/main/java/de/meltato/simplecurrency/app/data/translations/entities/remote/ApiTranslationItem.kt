/*
 * Server shape of one translated currency together with its country translations.
 */
package de.meltato.simplecurrency.app.data.translations.entities.remote

import androidx.annotation.Keep

@Keep
data class ApiTranslationItem(val name: String, val symbol: String, val iso: String, val countryTranslations: List<ApiCountryTranslation>)
