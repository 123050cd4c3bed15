/*
 * Holds one integer constant, DEFAULT, equal to zero.
 */
package json;

public final class MonitorConstants {
    public static final int DEFAULT = 0;
}
