package com.google.android.gms.tasks;

/** Stand-in (stubs/): listener of a Task. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
