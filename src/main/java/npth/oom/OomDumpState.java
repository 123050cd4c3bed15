/*
 * Process-wide state held in the holder's single INSTANCE. OomDumpCallback reads and writes
 * lastDumpTime, which starts at 0.
 */
package npth.oom;

public final class OomDumpState {

    public static final class InstanceHolder {

        public static final OomDumpState INSTANCE = new OomDumpState();
    }

    public volatile boolean dumpInProgress;

    public long lastDumpTime;
}
