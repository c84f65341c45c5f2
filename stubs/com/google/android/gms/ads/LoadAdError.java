// Stand-in for Google's mobile ads SDK (not served): LoadAdError.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
