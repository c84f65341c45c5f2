/*
 * Builds failure results and rethrows the stored exception of a failure, passing over any other
 * value.
 */
package app.functional;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResultKt {
    public static Object failure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    public static void throwOnFailure(Object o) {
        if (o instanceof Result.Failure) {
            throw sneakyThrow(((Result.Failure) o).exception);
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable is thrown as it is; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
