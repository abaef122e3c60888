// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.firebase.jobdispatcher;

import android.content.Context;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (stubs/): the Google Play services driver. There are no Play services here: the driver keeps the
 * scheduled jobs by tag for the process, as Play services would keep them for the device. Nothing
 * runs them on a timer; a job's service is started by whoever runs it (the tests, for instance).
 */
public class GooglePlayDriver implements Driver {
    private static final Map<String, Job> scheduledJobs = new LinkedHashMap<>();

    /**
     * The context is ignored here; the real driver uses it to reach Play services.
     */
    public GooglePlayDriver(Context context) {
    }

    @Override
    public int schedule(Job job) {
        if (job.shouldReplaceCurrent() || !scheduledJobs.containsKey(job.getTag())) {
            scheduledJobs.put(job.getTag(), job);
        }
        return 0;
    }

    @Override
    public int cancel(String tag) {
        scheduledJobs.remove(tag);
        return 0;
    }

    /** The jobs scheduled now, by tag. */
    public static Map<String, Job> getScheduledJobs() {
        return scheduledJobs;
    }
}
