/*
 * Holds a zero-valued int constant and an empty nested class.
 */
package misc.constants;

public final class PlaceholderConstants {
    public static final class Placeholder {
    }

    public static final int DEFAULT_VALUE = 0;
}
