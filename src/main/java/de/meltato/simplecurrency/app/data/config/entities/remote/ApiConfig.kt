/*
 * Server config shape: a minimum version number and one changelog with its version and text.
 */
package de.meltato.simplecurrency.app.data.config.entities.remote

import androidx.annotation.Keep

/** Answer of GET config. */
@Keep
data class ApiConfig(val minVersion: Int, val changelog: ApiChangelog)

@Keep
data class ApiChangelog(val version: Int, val text: String)
