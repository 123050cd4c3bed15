/*
 * Holds a single integer constant, a, equal to zero.
 */
package okhttp3;

public final class l_2 {
    public static final int a = 0;
}
