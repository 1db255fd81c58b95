// Stand-in for Crashlytics, a crash reporting service that is not served here: each exception
// goes to android.util.Log under the tag "Crashlytics".
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "Non-fatal exception", throwable);
    }
}
