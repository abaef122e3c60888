// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.firebase.jobdispatcher;

/** Stand-in (stubs/):. */
public final class Constraint {
    public static final int ON_UNMETERED_NETWORK = 1;
    public static final int ON_ANY_NETWORK = 2;
}
