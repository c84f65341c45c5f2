/*
 * Exercises the app's small functional helpers in isolation. These are the Pair value type,
 * Result's failure wrapping and rethrow, a Lazy value whose initializer may throw, and
 * Exceptions.addSuppressed. The Lazy test counts initializer runs with an AtomicInteger to show a
 * throw does not cache anything.
 */
package app.functional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FunctionalTest {
    @Test
    public void pairsCompareBothSlotsInOrder() {
        assertEquals(new Pair(null, "b"), new Pair(null, "b"));
        assertNotEquals(new Pair("a", "b"), new Pair("b", "a"));
        // An order-blind hash, such as a sum, would give (2, 5) and (5, 2) the same value. This
        // checks that the hash depends on slot order.
        assertNotEquals(new Pair(2, 5).hashCode(), new Pair(5, 2).hashCode());
        assertEquals("(a, null)", new Pair("a", null).toString());
    }

    @Test
    public void resultsTellFailuresFromValuesAndRethrow() {
        Object success = Result.success("ok");
        assertFalse(Result.isFailure(success));
        assertNull(Result.exceptionOrNull(success));
        // On a success value, throwOnFailure must return without throwing, or the test would fail
        // here.
        ResultKt.throwOnFailure(success);

        IOException checked = new IOException("down");
        Object failure = ResultKt.failure(checked);
        assertTrue(Result.isFailure(failure));
        assertSame(checked, Result.exceptionOrNull(failure));
        try {
            ResultKt.throwOnFailure(failure);
            fail();
        } catch (Throwable thrown) {
            // The thrown object is the same checked IOException instance, not a wrapper around it.
            assertSame(checked, thrown);
        }
    }

    @Test
    public void lazyRunsItsInitializerOnceAndAgainAfterAThrow() {
        AtomicInteger calls = new AtomicInteger();
        Lazy lazy = LazyKt.lazy(() -> {
            if (calls.incrementAndGet() == 1) {
                throw new IllegalStateException("first");
            }
            return "value";
        });
        // Before the first successful run, toString reports the value as not initialized.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        try {
            lazy.getValue();
            fail();
        } catch (IllegalStateException expected) {
            // The failed run leaves the value uninitialized, so the next getValue runs the
            // initializer again.
            assertFalse(lazy.isInitialized());
        }
        assertEquals("value", lazy.getValue());
        assertEquals("value", lazy.getValue());
        // Two runs happened: the throwing one and the successful one. The third getValue reused
        // the cached value.
        assertEquals(2, calls.get());
        assertEquals("value", lazy.toString());
    }

    @Test
    public void addSuppressedSkipsTheExceptionItself() {
        Exception main = new Exception("main");
        Exception other = new Exception("other");
        Exceptions.addSuppressed(main, other);
        // Throwable.addSuppressed throws IllegalArgumentException when an exception is passed
        // itself. The helper must skip that case silently and leave only other as suppressed.
        Exceptions.addSuppressed(main, main);
        assertEquals(1, main.getSuppressed().length);
        assertSame(other, main.getSuppressed()[0]);
    }
}
