// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.firebase.jobdispatcher;

/** Stand-in (stubs/):. */
public final class Lifetime {
    public static final int UNTIL_NEXT_BOOT = 1;
    public static final int FOREVER = 2;
}
