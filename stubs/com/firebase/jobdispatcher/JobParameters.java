// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.firebase.jobdispatcher;

/** Stand-in (stubs/): what a running job is told about itself. */
public interface JobParameters {
    String getTag();
}
