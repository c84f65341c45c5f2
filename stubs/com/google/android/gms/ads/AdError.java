// Stand-in for Google's mobile ads SDK (not served): AdError.
package com.google.android.gms.ads;

/**
 * Empty here; the SDK's AdError carries a code, message and domain.
 */
public class AdError {
}
