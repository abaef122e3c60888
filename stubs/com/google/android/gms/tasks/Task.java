// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.google.android.gms.tasks;

/** Stand-in (stubs/): the result of a finished Play services call; it calls its listeners at once. */
public class Task<T> {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
