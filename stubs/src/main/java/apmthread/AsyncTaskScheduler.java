// Stand-in for the APM monitoring SDK (outside SDK and its server, not served; minified names as the
// app calls them): the monitors are not rebuilt. Its async scheduler: tasks posted before
// the monitor starts wait in a queue per executor and run once it has started; later ones run at once.
package apmthread;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncTaskScheduler {
    public static final class Holder {
        public static final AsyncTaskScheduler instance = new AsyncTaskScheduler();
    }

    public volatile boolean started;
    public final ExecutorService primaryExecutor = daemonExecutor("apm-primary");
    public final ExecutorService secondaryExecutor = daemonExecutor("apm-secondary");
    public final Queue<Runnable> primaryTasks = new ConcurrentLinkedQueue<>();
    public final Queue<Runnable> secondaryTasks = new ConcurrentLinkedQueue<>();

    static ExecutorService daemonExecutor(String name) {
        return Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    public void post(Runnable task) {
        if (started) {
            primaryExecutor.execute(task);
        } else {
            primaryTasks.add(task);
        }
    }

    /** Runs the tasks that waited for the given executor. */
    public void runPending(ExecutorService executor) {
        Queue<Runnable> tasks = executor == primaryExecutor ? primaryTasks : secondaryTasks;
        for (Runnable task; (task = tasks.poll()) != null; ) {
            executor.execute(task);
        }
    }

    /** The SDK's delayed posts are not called by the app, so no delayed task waits. */
    public void runPendingDelayed(ExecutorService executor) {
    }
}
