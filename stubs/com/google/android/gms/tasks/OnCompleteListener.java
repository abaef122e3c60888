// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.google.android.gms.tasks;

/** Stand-in (stubs/): listener of a Task. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
