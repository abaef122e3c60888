/*
 * Local configuration record built from an ApiConfig, whose freshness as cached data is judged
 * from a creation timestamp.
 */
package de.meltato.simplecurrency.app.data.config.entities.local

import androidx.annotation.Keep
import de.meltato.simplecurrency.app.data.BaseDataSource
import de.meltato.simplecurrency.app.data.VolatileDataSource
import de.meltato.simplecurrency.app.data.config.entities.remote.ApiConfig
import de.meltato.simplecurrency.app.util.extensions.CacheConfig

@Keep
data class ConfigData(
    val minVersion: Int,
    val apiChangelog: Changelog,
    private val updatedAt: Long
): BaseDataSource(), VolatileDataSource {
    override fun isUpToDate(): Boolean = updatedAt.doAgeCheck(CacheConfig.CONFIG_AGE)

    companion object {
        // Stamps updatedAt with the current wall-clock time, so a record's age counts from when it
        // was converted, not from when the server produced it.
        fun from(apiConfig: ApiConfig): ConfigData = ConfigData(
            apiConfig.minVersion,
            Changelog(apiConfig.changelog.version, apiConfig.changelog.text),
            System.currentTimeMillis()
        )
    }
}
