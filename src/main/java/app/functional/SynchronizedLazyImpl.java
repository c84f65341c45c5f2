/*
 * Computes a value once, on the first request and under a lock, and returns that same value
 * afterwards. A sentinel marks the not-yet-computed state, and the initializer is dropped once it
 * has run.
 */
package app.functional;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class SynchronizedLazyImpl implements Lazy, Serializable {
    private Function0 initializer;

    /**
     * Volatile so that the unlocked fast path in getValue sees a fully published value.
     */
    private volatile Object value;

    private final Object lock;

    public SynchronizedLazyImpl(Function0 initializer, Object lock) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        // When no lock is given, the instance itself serves as the monitor.
        this.lock = lock == null ? this : lock;
    }

    public boolean isInitialized() {
        return this.value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public Object getValue() {
        Object published = this.value;
        if (published != UNINITIALIZED_VALUE.INSTANCE) {
            return published;
        }
        synchronized (this.lock) {
            Object result = this.value;
            // Checked again under the lock so only the first waiting thread runs the initializer;
            // the others return its stored result.
            if (result == UNINITIALIZED_VALUE.INSTANCE) {
                Function0 initializer = this.initializer;
                Intrinsics.checkNotNull(initializer);
                // If this throws, value keeps the sentinel and the initializer is kept, so a later
                // call tries again.
                result = initializer.invoke();
                this.value = result;
                this.initializer = null;
            }
            return result;
        }
    }

    @Override
    public String toString() {
        // Checks first so that printing never triggers the computation.
        if (this.isInitialized()) {
            return String.valueOf(this.getValue());
        }
        return "Lazy value not initialized yet.";
    }

    // Bit 2 of the mask means the lock was left out
    public SynchronizedLazyImpl(Function0 initializer, Object lock, int mask, DefaultConstructorMarker marker) {
        this(initializer, (mask & 2) != 0 ? null : lock);
    }
}
