/*
 * Durations in milliseconds: config 1 day (86,400,000), currency data 1 hour (3,600,000), history
 * 12 hours (43,200,000) and translations 7 days (604,800,000). The hour options are 1, 3, 6, 12
 * and 24, with 1 as the default.
 */
package de.meltato.simplecurrency.app.util.extensions

import java.util.concurrent.TimeUnit

/**
 * How long each kind of cached data stays up to date, and the update job's interval options.
 */
object CacheConfig {
    val CONFIG_AGE = TimeUnit.DAYS.toMillis(1)
    val CURRENCY_DATA_AGE = TimeUnit.HOURS.toMillis(1)
    val historyDataAge = TimeUnit.HOURS.toMillis(12)

    fun translationsMaxAge() = TimeUnit.DAYS.toMillis(7)

    fun getDefaultHours() = 1L
    fun getHoursOption1() = 1L
    fun getHoursOption2() = 3L
    fun getHoursOption3() = 6L
    fun getHoursOption4() = 12L
    fun getHoursOption5() = 24L
}
