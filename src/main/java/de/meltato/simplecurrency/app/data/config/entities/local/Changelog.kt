/*
 * A changelog text paired with an integer version number.
 */
package de.meltato.simplecurrency.app.data.config.entities.local

import androidx.annotation.Keep

@Keep
data class Changelog(val version: Int, val text: String)
