/*
 * Bundles Country items with an updatedAt value as a volatile data source.
 */
package de.meltato.simplecurrency.app.data.countries.entities.local

import androidx.annotation.Keep
import de.meltato.simplecurrency.app.data.BaseDataSource
import de.meltato.simplecurrency.app.data.VolatileDataSource

@Keep
data class CountryData(val countryItems: List<Country>, val updatedAt: Long) : BaseDataSource(), VolatileDataSource {
    /**
     * Ignores updatedAt, so this data always reports as up to date.
     */
    override fun isUpToDate(): Boolean = true
}
