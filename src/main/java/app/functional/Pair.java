/*
 * Immutable, serializable holder of two values, either of which may be null; its equality, hash
 * and text form are all derived from both values.
 */
package app.functional;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair implements Serializable {
    private final Object first;
    private final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final Object getFirst() {
        return this.first;
    }

    public final Object getSecond() {
        return this.second;
    }

    public final Object component1() {
        return this.first;
    }

    public final Object component2() {
        return this.second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Pair)) {
            return false;
        }

        Pair pair = (Pair) o;
        // Intrinsics.areEqual tolerates null, so two pairs holding null in the same slot compare
        // equal.
        if (!Intrinsics.areEqual(this.first, pair.first)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.second, pair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object first = this.first;
        // A null value counts as 0. For example, hashes 1 and 2 give 1*31+2 = 33, so swapping the
        // two values usually changes the hash.
        int firstBase = (first == null ? 0 : first.hashCode()) * 31;
        Object second = this.second;
        return firstBase + (second != null ? second.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints as "(a, b)", and a null value shows as "null".
        return "(" + this.first + ", " + this.second + ")";
    }
}
