// Stand-in for Google Mobile Ads, an ad service that is not served here: no ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
