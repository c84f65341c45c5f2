// Stand-in for Google's user messaging (consent) SDK (not served): its debug check, which this
// stand-in always answers with false.
package com.google.android.ump;

public class DebugMode {
    public static boolean isEnabled(boolean defaultValue) {
        return false;
    }
}
