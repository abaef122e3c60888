/*
 * Local currency list with one update time, which decides whether the list is still current.
 */
package de.meltato.simplecurrency.app.data.currencydata.entities.local

import androidx.annotation.Keep
import de.meltato.simplecurrency.app.data.BaseDataSource
import de.meltato.simplecurrency.app.data.VolatileDataSource
import de.meltato.simplecurrency.app.util.extensions.CacheConfig

@Keep
data class CurrencyData(val currencyItems: List<CurrencyItem>, val updatedAt: Long) : BaseDataSource(), VolatileDataSource {
    /**
     * An updatedAt of 0 counts the age from the epoch, so such data is stale unless
     * CURRENCY_DATA_AGE spans that whole time.
     */
    override fun isUpToDate(): Boolean = doAgeCheck(updatedAt, CacheConfig.CURRENCY_DATA_AGE)
}
