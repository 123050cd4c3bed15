/*
 * Holds a single integer constant, zero, in a nested holder class.
 */
package constants;

public final class Constants {

    public static final class ZeroHolder {
        public static final int zero;

        static {
            zero = 0;
        }
    }

}
