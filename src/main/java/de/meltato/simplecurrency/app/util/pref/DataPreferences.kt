/*
 * Stores the translation data as a single Gson JSON string under one shared-preferences key.
 * Saving serializes the whole object and loading parses it back, so both sides depend on the same
 * TranslationData shape.
 */
package de.meltato.simplecurrency.app.util.pref

import android.content.SharedPreferences
import com.google.gson.Gson
import de.meltato.simplecurrency.app.data.translations.entities.local.TranslationData

class DataPreferences(private val sharedPreferences: SharedPreferences, private val gson: Gson) {

    fun loadTranslationData(): TranslationData? =
        sharedPreferences.getString(KEY_TRANSLATIONS, null)?.let { gson.fromJson(it, TranslationData::class.java) }

    fun saveTranslationData(translationData: TranslationData) =
        sharedPreferences.edit().putString(KEY_TRANSLATIONS, gson.toJson(translationData)).apply()

    companion object {
        private const val KEY_TRANSLATIONS = "translations"
    }
}
