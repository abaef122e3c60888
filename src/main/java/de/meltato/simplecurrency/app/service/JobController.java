/*
 * Schedules update jobs with the Evernote android-job library, under the tags
 * SimpleCurrencyJobCreator turns into an UpdateJob.
 */
package de.meltato.simplecurrency.app.service;

import com.evernote.android.job.JobRequest;

import de.meltato.simplecurrency.app.presentation.util.PreferenceHelper;

import java.util.concurrent.TimeUnit;

/**
 * Defines jobs for updates.
 */
public class JobController {

    /**
     * Starts an update immediately.
     */
    public static void startSingleUpdateJob() {
        // Runs once, 3 to 4 seconds from now; setUpdateCurrent(false) does not cancel earlier
        // pending jobs with this tag.
        new JobRequest.Builder("UPDATE_JOB_SINGLE")
            .setExecutionWindow(3000L, 4000L)
            .setUpdateCurrent(false)
            .build()
            .schedule();
    }

    /**
     * Starts a periodic job for updating the data in the background.
     */
    public static void startPeriodicUpdateJob() {
        final int interval = PreferenceHelper.getInt(PreferenceHelper.UPDATE_INTERVAL_HOURS, PreferenceHelper.DEFAULT_UPDATE_INTERVAL);

        // With the default 5 hours the period is 18,000,000 ms and the job may run in the last 55
        // minutes of each period; it survives reboots, and calling again replaces the scheduled
        // job so a new interval applies.
        new JobRequest.Builder("UPDATE_JOB_PERIODIC")
            .setPersisted(true)
            .setPeriodic(
                TimeUnit.HOURS.toMillis(interval),
                TimeUnit.MINUTES.toMillis(55))
            .setUpdateCurrent(true)
            .build()
            .schedule();
    }
}
