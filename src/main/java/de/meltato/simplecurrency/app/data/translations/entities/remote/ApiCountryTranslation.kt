/*
 * Server shape of a country translation. It has the fields of CountryTranslation in the same
 * order, except that netherland stands where dutch does.
 */
package de.meltato.simplecurrency.app.data.translations.entities.remote

import androidx.annotation.Keep

@Keep
data class ApiCountryTranslation(
    val portugal: String,
    val spanish: String,
    val english: String,
    val german: String,
    val russian: String,
    val finnish: String,
    val french: String,
    val netherland: String,
    val italian: String,
    val japanese: String,
    val croatia: String,
    val longitude: Double,
    val latitude: Double,
    val countryCode: String,
    val iso: List<String>
)
