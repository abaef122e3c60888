/*
 * Converts the remote translation response into the local translation model level by level: the
 * response overload maps each item through the item overload, which maps each country entry
 * through the country overload. The resulting TranslationData is stamped with the device clock at
 * conversion, so its age is counted from mapping time, not from when the server produced the data.
 */
package de.meltato.simplecurrency.app.data.translations.entities

import de.meltato.simplecurrency.app.data.translations.entities.local.CountryTranslation
import de.meltato.simplecurrency.app.data.translations.entities.local.TranslationData
import de.meltato.simplecurrency.app.data.translations.entities.local.TranslationItem
import de.meltato.simplecurrency.app.data.translations.entities.remote.ApiCountryTranslation
import de.meltato.simplecurrency.app.data.translations.entities.remote.ApiTranslationItem
import de.meltato.simplecurrency.app.data.translations.entities.remote.ApiTranslationResponse

object TranslationsDataFactory {

    fun from(
        apiTranslationResponse: ApiTranslationResponse
    ): TranslationData {
        return TranslationData(
            apiTranslationResponse.data.map { from(it) },
            System.currentTimeMillis()
        )
    }

    fun from(apiTranslationItem: ApiTranslationItem): TranslationItem =
        with(apiTranslationItem) {
            // Arguments are positional, so name, symbol and iso must stay in TranslationItem's
            // constructor order.
            TranslationItem(
                name,
                symbol,
                iso,
                countryTranslations.map { from(it) })
        }

    fun from(apiCountryTranslation: ApiCountryTranslation,): CountryTranslation =
        with(apiCountryTranslation) {
            // These fifteen values are positional, so their order must match CountryTranslation's
            // constructor parameters exactly.
            CountryTranslation(
                portugal, spanish, english, german, russian, finnish, french, netherland, italian,
                japanese, croatia, longitude, latitude, countryCode, iso
            )
        }

}
