/*
 * Adapts a Callback and a task into a Runnable whose run method hands the task to the callback's
 * execute method.
 */
package storage.sync;

public final class CallbackRunnable implements Runnable {

    public final Callback target;
    public final Runnable task;

    public CallbackRunnable(Callback callback, Runnable r) {
        this.target = callback;
        this.task = r;
    }

    @Override
    public void run() {
        target.execute(task);
    }
}
