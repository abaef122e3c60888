package com.firebase.jobdispatcher;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (stubs/): Firebase JobDispatcher: keeps the scheduled jobs by tag. Nothing runs them on a timer here;
 * a job's service is started by whoever runs it (the tests, for instance).
 */
public class FirebaseJobDispatcher {
    private final Driver driver;
    private final Map<String, Job> scheduledJobs = new LinkedHashMap<>();

    public FirebaseJobDispatcher(Driver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void mustSchedule(Job job) {
        if (!job.shouldReplaceCurrent() && scheduledJobs.containsKey(job.getTag())) {
            return;
        }
        scheduledJobs.put(job.getTag(), job);
    }

    public int cancel(String tag) {
        scheduledJobs.remove(tag);
        return 0;
    }

    public Map<String, Job> getScheduledJobs() {
        return scheduledJobs;
    }
}
