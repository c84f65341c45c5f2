// Stand-in for Google's mobile ads SDK (not served): InterstitialAdLoadCallback.
package v0;

import i0.m_2;

public abstract class b_2 {
    /** onAdFailedToLoad */
    public void a(m_2 loadAdError) {
    }

    /** onAdLoaded */
    public void b(Object interstitialAd) {
    }
}
