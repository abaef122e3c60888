// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.crashlytics.android.answers;

/** Stand-in (stubs/):. */
public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {
    public ContentViewEvent putContentName(String name) {
        return put("contentName", name);
    }

    public ContentViewEvent putContentId(String id) {
        return put("contentId", id);
    }
}
