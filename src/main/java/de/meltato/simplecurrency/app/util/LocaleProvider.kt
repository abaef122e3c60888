/*
 * Returns the language code of the first locale in the configuration's locale list, such as "de"
 * for a German locale.
 */
package de.meltato.simplecurrency.app.util

import android.content.Context

/**
 * The language the app shows its texts in, from the device's configuration.
 */
class LocaleProvider(private val context: Context) {
    fun getLanguage(): String = context.resources.configuration.locales[0].language
}
