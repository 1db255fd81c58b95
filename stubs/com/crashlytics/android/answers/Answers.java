// Stand-in for Answers, an analytics service that is not served here: each event, with its
// attributes, goes to android.util.Log under the tag "Answers".
package com.crashlytics.android.answers;

import android.util.Log;

public final class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", event.toString());
    }
}
