/*
 * Lock-free helpers for request counters held in AtomicLong. Long.MAX_VALUE is treated as
 * unbounded, and b and f also leave Long.MIN_VALUE untouched. Each update retries its
 * compareAndSet until no other thread changed the value in between.
 */
package io.reactivex.internal.util;

import app.rxerror.RxErrorHandler;

import java.util.concurrent.atomic.AtomicLong;

public final class b_2 {
    /**
     * Adds n with saturation and returns the value before the add; an unbounded counter is left as
     * is.
     */
    public static long a(AtomicLong requested, long n) {
        long current;
        long next;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return current;
            } else {
                next = c(current, n);
            }
        } while (!requested.compareAndSet(current, next));

        return current;
    }

    /**
     * Like a, but a counter at Long.MIN_VALUE is also left unchanged and returned.
     */
    public static long b(AtomicLong requested, long n) {
        long r;
        long next;

        do {
            r = requested.get();
            if (r == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }

            next = c(r, n);
        } while (!requested.compareAndSet(r, next));

        return r;
    }

    // Adds and saturates at Long.MAX_VALUE on overflow.
    public static long c(long a, long b) {
        long u = a + b;
        // Overflow wraps to negative, for example MAX_VALUE + 1, which is then clamped.
        if (u < 0) {
            return Long.MAX_VALUE;
        }
        return u;
    }

    // Multiplies and saturates at Long.MAX_VALUE on overflow.
    public static long d(long a, long b) {
        long u = a * b;
        // If both values fit in 31 bits the product cannot overflow, so the division check is
        // skipped. Example: 2^32 * 2^32 wraps to 0, and 0 / 2^32 differs from 2^32, so MAX_VALUE
        // is returned.
        if (((a | b) >>> 31) != 0) {
            if (u / a != b) {
                return Long.MAX_VALUE;
            }
        }
        return u;
    }

    public static void e(AtomicLong requested, long n) {
        long current;
        long next;

        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return;
            }
            next = current - n;
            // Producing more than requested is reported and the counter clamps to 0 instead of
            // going negative.
            if (next < 0) {
                RxErrorHandler.reportRxError(new IllegalStateException("More produced than requested: " + next));
                next = 0;
            }
        } while (!requested.compareAndSet(current, next));
    }

    /**
     * Like e, but MIN_VALUE is left untouched and the new value is returned.
     */
    public static long f(AtomicLong requested, long n) {
        long current;
        long next;

        do {
            current = requested.get();
            if (current == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            next = current - n;
            if (next < 0) {
                RxErrorHandler.reportRxError(new IllegalStateException("More produced than requested: " + next));
                next = 0;
            }
        } while (!requested.compareAndSet(current, next));

        return next;
    }
}
