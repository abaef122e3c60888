// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.firebase.jobdispatcher;

/** Stand-in (stubs/): the scheduling back end of the dispatcher. */
public interface Driver {
    int schedule(Job job);

    int cancel(String tag);
}
