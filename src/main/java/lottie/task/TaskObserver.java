/*
 * Thread that watches a LottieTask's future and publishes its outcome once. It loops on isDone
 * until the future finishes. It then reads the result, or wraps an InterruptedException or
 * ExecutionException in a LottieResult, stores it in the task and posts a ResultNotifier to the
 * task's handler. Afterwards it marks itself stopped and, under the task's lock, interrupts and
 * detaches the task's live observer, which ends the loop.
 */
package lottie.task;

import com.airbnb.lottie.LottieResult;

import java.util.concurrent.ExecutionException;

public final class TaskObserver extends Thread {    
    public final LottieTask owner;
    /**
     * Set after the outcome is stored; the next check at the top of the loop sees it and leaves.
     */
    public boolean stopped;
    
    public TaskObserver(LottieTask task) {
        super("LynxLottieTaskObserver");
        this.owner = task;
    }
    @Override
    public final void run() {
        while (true) {
            if (isInterrupted()) {
                break;
            }
            if (this.stopped) {
                break;
            }
            // The loop spins without sleeping until the future reports that it is done.
            if (!this.owner.futureTask.isDone()) {
                continue;
            }
            try {
                LottieTask task = this.owner;
                // get does not block here because isDone was already true.
                final LottieResult result = (LottieResult) this.owner.futureTask.get();
                if (task.result != null) {
                    // A second store is rejected, so the task's result is written only once.
                    throw new IllegalStateException("A task may only be set once.");
                }
                task.result = result;
                task.handler.post(new ResultNotifier(task));
            }
            catch (final InterruptedException ex) {
                LottieTask task = this.owner;
                final LottieResult result = new LottieResult((Throwable) ex);
                if (task.result != null) {
                    throw new IllegalStateException("A task may only be set once.");
                }
                task.result = result;
                task.handler.post(new ResultNotifier(task));
            }
            catch (final ExecutionException ex2) {
                LottieTask task = this.owner;
                // The ExecutionException itself, not its cause, becomes the failure that listeners
                // receive.
                final LottieResult result = new LottieResult((Throwable) ex2);
                if (task.result != null) {
                    throw new IllegalStateException("A task may only be set once.");
                }
                task.result = result;
                task.handler.post(new ResultNotifier(task));
            }
            this.stopped = true;
            LottieTask task = this.owner;
            synchronized (task) {
                final TaskObserver observer = task.observer;
                // The result was just stored, so this holds whenever the recorded observer is
                // alive; if that observer is this thread, it interrupts itself and clears the
                // task's reference.
                if ((observer != null && observer.isAlive()) && (task.successListeners.isEmpty() || task.result != null)) {
                    LottieTask task2 = this.owner;
                    task2.observer.interrupt();
                    task2.observer = null;
                }
            }
        }
    }
}
