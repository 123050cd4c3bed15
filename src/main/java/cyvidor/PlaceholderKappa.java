/*
 * Final class without members; it cannot be subclassed and does nothing.
 */
package cyvidor;

public final class PlaceholderKappa {
}
