package app.net.worker;

import logging.Logger2;

public final class WorkerChecks {
    /**
     * Assigned in the static block, so callers read it at run time rather than inlining it.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public static void checkWorks() {
        Logger2.instance.d("NetWorker", "checkWorksThread");
    }
}
