/*
 * Picks a country's display name, or the name of the field that holds it, from the default
 * locale's language code, and falls back to English for any language not listed.
 */
package de.meltato.simplecurrency.app.presentation.util;

import android.support.annotation.NonNull;

import de.meltato.simplecurrency.app.data.model.database.ExchangeDataFromDB;

import java.util.Locale;

/**
 * Maps the language to country name
 */
public class LanguageMapper {

    /**
     * Get the translated name based on the current locale.
     *
     * @param exchangeDataFromDB the exchange object of the database
     * @return the translated name
     */
    public String getTranslatedName(@NonNull final ExchangeDataFromDB exchangeDataFromDB) {
        String afterTranslation;
        // The language is read on each call, so a locale change applies at the next lookup; for
        // example Italian gives getItalianName() while French falls to getEnglishName().
        switch (Locale.getDefault().getLanguage().toLowerCase()) {
            case "de":
                afterTranslation = exchangeDataFromDB.getGermanName();
                break;
            case "it":
                afterTranslation = exchangeDataFromDB.getItalianName();
                break;
            case "ru":
                afterTranslation = exchangeDataFromDB.getRussianName();
                break;
            case "es":
                afterTranslation = exchangeDataFromDB.getSpanishName();
                break;
            case "pt":
            case "pt-pt":
                afterTranslation = exchangeDataFromDB.getPortugalName();
                break;
            default:
                afterTranslation = exchangeDataFromDB.getEnglishName();
                break;
        }
        return afterTranslation;
    }

    /**
     * Returns the field name that matches the getter getTranslatedName would use, for filtering by
     * country name; both switches must list the same languages so the shown name and the filtered
     * field agree.
     */
    public String getFilterDefinitionForCountryName() {
        String filterDefinition;
        switch (Locale.getDefault().getLanguage().toLowerCase()) {
            case "de":
                filterDefinition = "germanName";
                break;
            case "it":
                filterDefinition = "italianName";
                break;
            case "ru":
                filterDefinition = "russianName";
                break;
            case "es":
                filterDefinition = "spanishName";
                break;
            case "pt":
            case "pt-pt":
                filterDefinition = "portugalName";
                break;
            default:
                filterDefinition = "englishName";
                break;
        }
        return filterDefinition;
    }
}
