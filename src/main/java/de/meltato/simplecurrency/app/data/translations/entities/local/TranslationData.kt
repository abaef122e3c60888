/*
 * Holds cached translation items with the millisecond time they were stored.
 */
package de.meltato.simplecurrency.app.data.translations.entities.local

import androidx.annotation.Keep

import de.meltato.simplecurrency.app.data.BaseDataSource
import de.meltato.simplecurrency.app.data.VolatileDataSource
import de.meltato.simplecurrency.app.util.extensions.CacheConfig

@Keep
data class TranslationData(
        val data: List<TranslationItem>,
        val updatedAt: Long,
) : BaseDataSource(), VolatileDataSource {
    
    /**
     * Freshness comes from the inherited age check, given the stored time and the configured
     * translations maximum age.
     */
    override fun isUpToDate(): Boolean = doAgeCheck(updatedAt, CacheConfig.translationsMaxAge())
    
}
