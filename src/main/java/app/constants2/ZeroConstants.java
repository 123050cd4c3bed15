/*
 * Holds a single shared integer constant with the value zero.
 */
package app.constants2;

public final class ZeroConstants {
    public static final int ZERO = 0;
}
