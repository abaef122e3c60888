// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.google.android.youtube.player;

/** Stand-in (stubs/): why the YouTube player could not start. */
public enum YouTubeInitializationResult {
    /**
     * Only two of the library's results exist here.
     */
    SUCCESS, SERVICE_MISSING
}
