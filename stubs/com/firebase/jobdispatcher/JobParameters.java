package com.firebase.jobdispatcher;

/** Stand-in (stubs/): what a running job is told about itself. */
public interface JobParameters {
    String getTag();
}
