/*
 * Drains a queue to a subscriber after the source has finished, within the requested amount kept
 * in an AtomicLong whose sign bit is a flag.
 */
package io.reactivex.internal.util;

import function.BooleanProvider;

import subscriber.EventSubscriber;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

public final class f_2 {

    // The sign bit of the state is a flag; the lower bits count requests.
    @SuppressWarnings("unchecked")
    public static <T> boolean a(long n, EventSubscriber<? super T> a, Queue<T> q,
                                AtomicLong state, BooleanProvider isCancelled) {
        long r = n;
        // The emitted count starts with the flag bit only, so it can be compared directly with the
        // flagged state. Example: n = MIN_VALUE|3 emits three items, then e equals r.
        long e = n & Long.MIN_VALUE;
        for (; ; ) {
            while (e != r) {
                boolean d;
                try {
                    d = isCancelled.getAsBoolean();
                } catch (Throwable ex) {
                    // A throwing cancellation check is handed to a_2.a and treated as cancelled.
                    io.reactivex.exceptions.a_2.a(ex);
                    d = true;
                }
                if (d) {
                    return true;
                }
                Object v = q.poll();

                if (v == null) {
                    a.onComplete();
                    return true;
                }

                a.onNext((T) v);

                e++;
            }

            boolean d;
            try {
                d = isCancelled.getAsBoolean();
            } catch (Throwable ex) {
                io.reactivex.exceptions.a_2.a(ex);
                d = true;
            }
            if (d) {
                return true;
            }

            if (q.isEmpty()) {
                a.onComplete();
                return true;
            }

            r = state.get();
            if (r == e) {
                // Only the emitted count is subtracted, keeping the flag. If no requests remain it
                // returns false, and a later request restarts the drain.
                r = state.addAndGet(-(e & Long.MAX_VALUE));
                if ((r & Long.MAX_VALUE) == 0L) {
                    return false;
                }
                e = r & Long.MIN_VALUE;
            }
        }
    }
}
