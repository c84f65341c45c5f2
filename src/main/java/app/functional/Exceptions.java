/*
 * Attaches one throwable to another as suppressed through the Kotlin platform implementation, and
 * does nothing when both arguments are the same object.
 */
package app.functional;

import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.internal.Intrinsics;

abstract class Exceptions {
    public static void addSuppressed(Throwable self, Throwable exception) {
        Intrinsics.checkNotNullParameter(self, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (self != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(self, exception);
        }
    }
}
