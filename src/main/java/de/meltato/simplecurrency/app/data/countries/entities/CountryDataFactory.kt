/*
 * Converts country data between shapes: stored rows become a CountryData of Country objects, and
 * downloaded TranslationData becomes rows ready to store. The database direction copies each row
 * field by field and reuses the first row's timestamp for the whole set. The translation direction
 * flattens all translations and fans each one out into a row per ISO code.
 */
package de.meltato.simplecurrency.app.data.countries.entities

import de.meltato.simplecurrency.app.data.countries.entities.database.DatabaseCountryData
import de.meltato.simplecurrency.app.data.countries.entities.database.DatabaseCountryItem
import de.meltato.simplecurrency.app.data.countries.entities.local.Country
import de.meltato.simplecurrency.app.data.countries.entities.local.CountryData
import de.meltato.simplecurrency.app.data.translations.entities.local.CountryTranslation
import de.meltato.simplecurrency.app.data.translations.entities.local.TranslationData

object CountryDataFactory {
    fun from(databaseCountryData: DatabaseCountryData): CountryData {
        val items = databaseCountryData
            .countryItems
            .map { from(it) }
        // Rows written by from(translationData) all share one updatedAt, so the first row's value
        // stands for the set; an empty row list makes first() throw.
        return CountryData(items, items.first().updatedAt)
    }

    private fun from(item: DatabaseCountryItem): Country {
        return Country(
            item.portugal,
            item.spanish,
            item.english,
            item.german,
            item.russian,
            item.finnish,
            item.french,
            item.dutch,
            item.italian,
            item.japanese,
            item.croatia,
            item.longitude,
            item.latitude,
            item.countryCode,
            item.iso,
            item.updatedAt
        )
    }

    fun from(translationData: TranslationData): List<DatabaseCountryItem> {
        val databaseCountryItems = arrayListOf<DatabaseCountryItem>()
        val countryTranslations = arrayListOf<CountryTranslation>()

        // Flattens the nested country translation lists into one list; the second map is used only
        // for its addAll side effect.
        translationData.data.map { it.countryTranslations }.map { countryTranslations.addAll(it) }
        // One database item per ISO code of each translation
        countryTranslations.forEach { ct ->
            ct.iso.forEach { region ->
                databaseCountryItems.add(
                    DatabaseCountryItem(
                        null,
                        ct.english,
                        ct.portugal,
                        ct.spanish,
                        ct.german,
                        ct.russian,
                        ct.finnish,
                        ct.french,
                        ct.dutch,
                        ct.italian,
                        ct.japanese,
                        ct.croatia,
                        ct.longitude,
                        ct.latitude,
                        ct.countryCode,
                        region,
                        translationData.updatedAt
                    )
                )
            }
        }

        // Example: a translation whose iso holds two codes contributes two rows that differ only
        // in the iso column, and every row carries translationData.updatedAt.
        return databaseCountryItems
    }
}
