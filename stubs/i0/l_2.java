// Stand-in for Google's mobile ads SDK (not served): FullScreenContentCallback.
package i0;

public abstract class l_2 {
    /** onAdShowedFullScreenContent */
    public void b() {
    }

    /** onAdFailedToShowFullScreenContent */
    public void c(b_2 adError) {
    }

    /** onAdDismissedFullScreenContent */
    public void e() {
    }
}
