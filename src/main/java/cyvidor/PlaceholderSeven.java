/*
 * A final class with no members that carries nothing at all.
 */
package cyvidor;

public final class PlaceholderSeven {
}
