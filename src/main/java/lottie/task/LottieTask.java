/*
 * Runs a callable off the main thread and delivers its LottieResult to listeners on the main
 * thread. The constructor wraps the callable in a FutureTask on the task's own cached thread pool.
 * It then starts a TaskObserver, which waits for completion, stores the result and posts a
 * ResultNotifier to the main-looper handler. The listener sets, result and futureTask are the
 * state those classes share.
 */
package lottie.task;

import android.os.Handler;
import android.os.Looper;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public final class LottieTask<T> {
    /**
     * Volatile because TaskObserver writes it on its own thread while ResultNotifier reads it on
     * the main thread.
     */
    public volatile LottieResult<T> result;
    public TaskObserver observer;
    public final Set<LottieListener<T>> successListeners;
    public final Set<LottieListener<Throwable>> failureListeners;
    public final Handler handler;
    public final FutureTask<LottieResult<T>> futureTask;

    public final Executor executor = Executors.newCachedThreadPool();

    public LottieTask(final Callable<LottieResult<T>> callable) {
        // LinkedHashSet keeps listeners in insertion order and drops duplicates.
        this.successListeners = (Set<LottieListener<T>>) new LinkedHashSet(1);
        this.failureListeners = (Set<LottieListener<Throwable>>) new LinkedHashSet(1);
        this.handler = new Handler(Looper.getMainLooper());
        this.result = null;
        this.futureTask = new FutureTask(callable);
        this.executor.execute(this.futureTask);
        // Uses the same lock that TaskObserver holds when it clears observer; a new observer
        // starts only if none is alive and no result is stored.
        synchronized (this) {
            final TaskObserver observer = this.observer;
            boolean b = false;
            if (observer != null) {
                if (observer.isAlive()) {
                    b = true;
                }
            }
            if (b || this.result != null) {
                return;
            }
            (this.observer = new TaskObserver(this)).start();
        }
    }

}
