/*
 * Holds one default code of zero, assigned in a static initializer.
 */
package app.constants4;

public final class ProtocolConstants {

    public static final class Defaults {

        public static final int defaultCode;

        static {
            defaultCode = 0;
        }
    }
}
