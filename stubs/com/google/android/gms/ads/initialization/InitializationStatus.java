// Stand-in for Google's mobile ads SDK (not served): InitializationStatus.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
