/*
 * Stores the whole ConfigData as one Gson JSON string under a single key. loadConfig returns null
 * until saveConfig has run once, and saveConfig writes through apply().
 */
package de.meltato.simplecurrency.app.util.pref

import android.content.SharedPreferences
import com.google.gson.Gson
import de.meltato.simplecurrency.app.data.config.entities.local.ConfigData

class ConfigPreferences(private val sharedPreferences: SharedPreferences, private val gson: Gson) {

    fun loadConfig(): ConfigData? =
        sharedPreferences.getString(KEY_CONFIG, null)?.let { gson.fromJson(it, ConfigData::class.java) }

    fun saveConfig(configData: ConfigData) = sharedPreferences.edit().putString(KEY_CONFIG, gson.toJson(configData)).apply()

    companion object {
        private const val KEY_CONFIG = "config"
    }
}
