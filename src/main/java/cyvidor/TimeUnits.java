/*
 * Converts through double division and then truncates toward zero: 1999 ms gives 1 s, and -1500 ms
 * gives -1 s.
 */
package cyvidor;

public final class TimeUnits {
    public static final long millisToSeconds(long millis) {
        return (long) (millis / 1000.0d);
    }

    public static final long nanosToMillis(long nanos) {
        return (long) (nanos / 1000000.0d);
    }
}
