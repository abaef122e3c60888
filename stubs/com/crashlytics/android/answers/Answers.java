// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (stubs/): Answers (retired): keeps the logged events in memory; nothing is sent anywhere. */
public class Answers {
    private static final Answers instance = new Answers();
    private final List<AnswersEvent<?>> events = new ArrayList<>();

    public static Answers getInstance() {
        return instance;
    }

    public void logContentView(ContentViewEvent event) {
        events.add(event);
    }

    public void logCustom(CustomEvent event) {
        events.add(event);
    }

    public void logPurchase(PurchaseEvent event) {
        events.add(event);
    }
}
