/*
 * Schedules and cancels a recurring background update job through Firebase JobDispatcher, driven
 * by the user's settings. scheduleUpdateJob reads the frequency and network preferences, then
 * either stops early when updates are off or builds a job that runs UpdateService. Both methods
 * use the same tag, which is how cancelUpdateJob finds the scheduled job and how a new schedule
 * replaces an old one.
 */
package de.meltato.simplecurrency.app.data.update

import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.Trigger
import logging.log.AppLogger
import de.meltato.simplecurrency.app.util.pref.SettingsPreferences
import de.meltato.simplecurrency.app.ui.main.UpdateService
import de.meltato.simplecurrency.app.util.extensions.CacheConfig
import java.util.concurrent.TimeUnit

internal class UpdateJobController(
        private val jobDispatcher: FirebaseJobDispatcher,
        private val settingsPreferences: SettingsPreferences
) : CurrencyService {

    /**
     * Extra seconds added to the end of the execution window: the default hour count converted to
     * seconds, computed once on first use. For example, a default of 2 hours gives 7200.
     */
    private val toleranceInterval: Int by lazy { TimeUnit.HOURS.toSeconds(CacheConfig.getDefaultHours()).toInt() }

    override fun scheduleUpdateJob() {
        val updateFrequency = getUpdateFrequencySelection()
        val updateNetwork = getUpdateNetworkSelection()

        AppLogger.log("Update frequency $updateFrequency")
        AppLogger.log("Update network $updateNetwork (1 = unmetered)")

        // The -1 value comes from getUpdateFrequencySelection when the frequency setting is 0. In
        // that case no job is built or scheduled.
        if (updateFrequency == -1) {
            AppLogger.log("Skip update job execution")
            return
        }

        // The job may run between updateFrequency and updateFrequency plus the tolerance, in
        // seconds. For example, a 6-hour option (21600) with a 7200 tolerance gives a window from
        // 21600 to 28800. Because setReplaceCurrent is true, scheduling again with the same tag
        // overwrites the existing job instead of adding a second one.
        val updateJob = jobDispatcher.newJobBuilder()
                .setService(UpdateService::class.java)
                .setTag("Update-Service")
                .setConstraints(updateNetwork)
                .setTrigger(Trigger.executionWindow(updateFrequency, (updateFrequency + toleranceInterval)))
                .setLifetime(2)
                .setRecurring(true)
                .setReplaceCurrent(true)
                .build()

        AppLogger.log("Schedule Job")
        // mustSchedule throws an exception if scheduling fails, whereas schedule returns a result
        // code.
        jobDispatcher.mustSchedule(updateJob)
    }

    override fun cancelUpdateJob() {
        // This tag must match the one set in scheduleUpdateJob, or the job will not be found.
        jobDispatcher.cancel("Update-Service")
    }

    // update interval in seconds, -1 when updates are turned off
    private fun getUpdateFrequencySelection(): Int {
        // Maps the stored option index to seconds. Any index other than 0 to 5 falls back to
        // option 1.
        return when (settingsPreferences.getUpdateFrequency()) {
            0 -> -1
            1 -> TimeUnit.HOURS.toSeconds(CacheConfig.getHoursOption1()).toInt()
            2 -> TimeUnit.HOURS.toSeconds(CacheConfig.getHoursOption2()).toInt()
            3 -> TimeUnit.HOURS.toSeconds(CacheConfig.getHoursOption3()).toInt()
            4 -> TimeUnit.HOURS.toSeconds(CacheConfig.getHoursOption4()).toInt()
            5 -> TimeUnit.HOURS.toSeconds(CacheConfig.getHoursOption5()).toInt()
            else -> TimeUnit.HOURS.toSeconds(CacheConfig.getHoursOption1()).toInt()
        }
    }

    private fun getUpdateNetworkSelection(): Int {
        // A stored network preference of 1 becomes constraint value 2, and anything else becomes
        // 1. The result is passed straight to setConstraints.
        return if (settingsPreferences.getUpdateNetwork() == 1) {
            2
        } else {
            1
        }
    }
}
