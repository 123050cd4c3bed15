/*
 * Initializes the shared executors when their singleton exists; refresh returns false either way.
 */
package service.guard;

import runtime.AppExecutors;

public final class ServiceGuard {

    public static boolean refresh() {
        if (AppExecutors.getInstance() == null) {
            return false;
        }
        AppExecutors.getInstance().ensureInitialized();
        return false;
    }
}
