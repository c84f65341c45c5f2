// Stand-in for Google's mobile ads SDK (not served): MobileAds under the names the app calls.
// It keeps the request configuration and reports initialisation as complete at once.
package com.google.android.gms.ads;

import android.content.Context;

import i0.t_2;
import o0.b_2;
import o0.c_2;

public class MobileAds {
    private static t_2 requestConfiguration;

    /** initialize */
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }

    /** setRequestConfiguration */
    public static void b(t_2 configuration) {
        requestConfiguration = configuration;
    }
}
