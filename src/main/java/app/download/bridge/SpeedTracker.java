/*
 * recordSample pushes samples onto the head of a doubly linked list, and averageSpeed divides the
 * bytes gained since a chosen older sample by the time elapsed since it. Both methods lock the
 * instance because they share head, tail and size.
 */
package app.download.bridge;

/**
 * Keeps up to ten recent (bytes, time) samples, newest first, to estimate the download speed.
 */
public final class SpeedTracker {

    public Sample head;
    public Sample tail;
    public int size;

    /**
     * Walks from the newest sample toward older ones until it finds one at or before time, then
     * picks whichever of it and the last sample after time is closer; a tie goes to the later
     * sample. Example: with samples (5000 bytes, t 3000), (3000, 2000) and (1000, 1000),
     * averageSpeed(1800, 4000) stops at t 1000 and picks t 2000 because 200 is under 800. It
     * returns (5000 - 3000) / (4000 - 2000) = 1 byte per time unit.
     */
    public final long averageSpeed(long time, long currentTime) {
        synchronized (this) {
            if (head == null) {
                return -1L;
            } else {
                Sample best = null;
                Sample older = null;
                Sample sample = head;
                while (true) {
                    if (sample == null || sample.time <= time) {
                        // take whichever of the samples around the given time lies closer to it
                        if (sample != null && older != null && sample != older
                                && (time - sample.time) < (older.time - time))
                            best = sample;
                        else
                            best = older;
                        // best is null when even the newest sample is at or before time, so a
                        // speed needs at least one sample later than time.
                        if (best == null)
                            return -1L;
                        else {
                            long v_bytes = (head.bytes - best.bytes);
                            long i_time = currentTime - best.time;
                            if (v_bytes >= 0 && i_time > 0)
                                return v_bytes / i_time;
                            else
                                return -1L;
                        }
                    }
                    older = sample;
                    sample = older.older;
                }
            }
        }
    }

    public final void recordSample(long bytes, long time) {
        boolean record = true;
        synchronized (this) {
            Sample current = head;
            if (current != null) {
                // A sample with fewer bytes or an earlier time than the newest one is dropped.
                if (bytes < current.bytes || time < current.time)
                    return;
                Sample old = current.older;
                // samples less than a second apart only update the newest one
                if (old != null && (time - old.time) < 1000L) {
                    current.bytes = bytes;
                    current.time = time;
                    return;
                }
            }
            Sample sample;
            // Up to ten nodes are allocated. After that, the oldest node is unlinked and reused as
            // the new head, and size stays at ten.
            if (size < 10 || (sample = tail) == null)
                sample = new Sample();
            else {
                tail = sample.newer;
                sample.newer = null;
                record = false;
                if (tail != null)
                    tail.older = null;
            }
            if (record)
                size++;
            sample.bytes = bytes;
            sample.time = time;
            if (current != null) {
                sample.older = current;
                current.newer = sample;
            } else {
                tail = sample;
            }
            head = sample;
        }
    }

    public static final class Sample {
        public long bytes;
        public Sample newer;
        public Sample older;
        public long time;
    }
}
