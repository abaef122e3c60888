/*
 * A translated currency with its name, symbol and iso, and the countries that use it.
 */
package de.meltato.simplecurrency.app.data.translations.entities.local

import androidx.annotation.Keep

@Keep
data class TranslationItem(val name: String, val symbol: String, val iso: String, val countryTranslations: List<CountryTranslation>)
