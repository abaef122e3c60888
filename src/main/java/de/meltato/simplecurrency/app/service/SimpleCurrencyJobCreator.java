/*
 * Turns a scheduled job's tag into the job to run; both update tags from JobController get an
 * UpdateJob that is given its tag.
 */
package de.meltato.simplecurrency.app.service;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

/**
 * Creates jobs for launching updates.
 */
public class SimpleCurrencyJobCreator implements JobCreator {

    /**
     * {@inheritDoc}
     */
    @Override
    public Job create(final String tag) {
        Job job = null;
        switch (tag) {
            case "UPDATE_JOB_SINGLE":
            case "UPDATE_JOB_PERIODIC":
                job = new UpdateJob(tag);
                break;
            default:
                break;
        }
        // Any other tag yields null.
        return job;
    }
}
