/*
 * Writes a single debug log line tagged "NetWorker" when checkWorks is called.
 */
package app.net.worker;

import logging.Logger;

public final class WorkerChecks {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public static void checkWorks() {
        Logger.instance.d("NetWorker", "checkWorksThread");
    }
}
