// Stand-in for Fabric, which starts the Crashlytics and Answers services that are not served
// here: their stand-ins write to android.util.Log and need no start.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private Fabric() {
    }

    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
