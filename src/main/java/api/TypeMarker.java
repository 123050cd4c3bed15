/*
 * An empty generic class whose only content is its type parameter T.
 */
package api;

public final class TypeMarker<T> {
}
