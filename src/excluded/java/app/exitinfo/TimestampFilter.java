/*
 * Filter that finds a process's start time for ExitInfoCollector. It writes the result into the
 * caller's one-element array and never accepts a file.
 */
package app.exitinfo;

import java.io.File;
import java.io.FilenameFilter;

// Picks the latest "<pid>_<time>" entry of the record's pid that lies before its exit time.
public final class TimestampFilter implements FilenameFilter {
    public final ExitRecord record;
    public final long[] result;
    /**
     * Starting at Integer.MAX_VALUE, entries more than 2147483647 ms before the exit are never
     * chosen.
     */
    public long bestDiff = Integer.MAX_VALUE;

    public TimestampFilter(ExitRecord exitRecord, long[] result) {
        this.record = exitRecord;
        this.result = result;
    }

    @Override
    public final boolean accept(File file, String str) {
        try {
            String[] split = str.split("_");
            int parseInt = Integer.parseInt(split[0]);
            long parseLong = Long.parseLong(split[1]);
            if (parseInt == this.record.pid) {
                // With exit time 10000 and pid 42, the names "42_4000" and "42_9000" give gaps
                // 6000 and 1000, so 9000 wins. A name with fewer than two parts or non-numeric
                // parts throws, and that entry is skipped.
                long j = this.record.timestamp - parseLong;
                if (j > 0 && j < this.bestDiff) {
                    this.result[0] = parseLong;
                    this.bestDiff = j;
                }
            }
        } catch (Throwable unused) {
        }
        return false;
    }
}
