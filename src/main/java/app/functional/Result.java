/*
 * Encodes a result as a plain Object. A success is the value itself, a failure is wrapped in
 * Failure, and callers tell the two apart only by instanceof Failure. Because of that, a success
 * value that is itself a Failure instance reads as a failure.
 */
package app.functional;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result implements Serializable {

    public static final Companion Companion = new Companion(null);

    /**
     * Wrapper that marks a failed outcome; the exception must be non-null, and equality and hash
     * follow the wrapped exception.
     */
    public static final class Failure implements Serializable {

        public final Throwable exception;

        public Failure(Throwable exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure) o).exception);
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Failure(");
            builder.append(exception);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor; the marker argument is not used.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static Object success(Object value) {
        return value;
    }

    public static final Throwable exceptionOrNull(Object o) {
        if (o instanceof Failure) {
            return ((Failure) o).exception;
        }
        return null;
    }

    public static final boolean isFailure(Object o) {
        return o instanceof Failure;
    }
}
