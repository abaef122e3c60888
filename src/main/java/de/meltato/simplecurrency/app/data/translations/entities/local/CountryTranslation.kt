package de.meltato.simplecurrency.app.data.translations.entities.local

import androidx.annotation.Keep

/**
 * A country's name in each language, its position, flag code and the currencies (iso) it uses.
 */
@Keep
data class CountryTranslation(
    val portugal: String,
    val spanish: String,
    val english: String,
    val german: String,
    val russian: String,
    val finnish: String,
    val french: String,
    val dutch: String,
    val italian: String,
    val japanese: String,
    val croatia: String,
    val longitude: Double,
    val latitude: Double,
    val countryCode: String,
    val iso: List<String>
)
