// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.crashlytics.android.answers;

/** Stand-in (stubs/):. */
public class CustomEvent extends AnswersEvent<CustomEvent> {
    private final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

}
