/*
 * Keeps running statistics over recorded longs: the uptime of the first record, a count, and the
 * minimum and maximum.
 */
package app.belvaren;

import android.os.SystemClock;

public final class FrameStats {

    // [0] first record time, [1] count, [2] minimum, [3] maximum
    public final long[] values = new long[4];

    public final void record(long value) {
        long[] s = this.values;
        if (s[0] == 0L) {
            s[0] = SystemClock.uptimeMillis();
        }

        s[1] += 1L;

        // The count check lets the first value replace the initial minimum of 0; for example,
        // recording 30, 10 and 50 gives count 3, min 10, max 50.
        if (s[1] == 1L || value < s[2]) {
            s[2] = value;
        }

        if (value > s[3]) {
            s[3] = value;
        }
    }
}
