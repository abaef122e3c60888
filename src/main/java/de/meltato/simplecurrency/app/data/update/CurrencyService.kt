/*
 * Contract for starting and stopping the recurring data update.
 */
package de.meltato.simplecurrency.app.data.update

/**
 * Schedules or cancels the periodic update of rates and translations.
 */
interface CurrencyService {
    fun scheduleUpdateJob()
    fun cancelUpdateJob()
}
