/*
 * An empty type that cannot be instantiated, because its only constructor is private.
 */
package app.consent;

/**
 * Marks ConsentInfo's package-private constructor; it holds nothing.
 */
final class Marker {
    private Marker() {
    }
}
