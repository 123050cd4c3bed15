// Stand-in for the APM monitoring SDK (outside SDK and its server, not served; minified names as the
// app calls them): the monitors are not rebuilt. Its task runner: one background thread.
package apmthread;

import java.util.concurrent.ExecutorService;

public final class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();
    private final ExecutorService executor = AsyncTaskScheduler.daemonExecutor("apm-task");

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void submit(Runnable task) {
        executor.execute(task);
    }
}
