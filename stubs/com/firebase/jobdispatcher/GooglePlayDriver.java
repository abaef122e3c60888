package com.firebase.jobdispatcher;

import android.content.Context;

/** Stand-in (stubs/): the Google Play services driver; there are no Play services here. */
public class GooglePlayDriver implements Driver {
    public GooglePlayDriver(Context context) {
    }
}
