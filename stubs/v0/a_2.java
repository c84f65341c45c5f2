// Stand-in for Google's mobile ads SDK (not served): InterstitialAd. Loading needs no network and
// always hands back a loaded ad; showing it reports "shown" and then "dismissed" at once.
package v0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import i0.l_2;

public class a_2 {
    private l_2 callback;

    /** load */
    public static void b(Context context, String adUnitId, AdRequest adRequest, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    /** setFullScreenContentCallback */
    public void c(l_2 callback) {
        this.callback = callback;
    }

    /** show */
    public void e(Activity activity) {
        if (callback != null) {
            callback.b();
            callback.e();
        }
    }
}
