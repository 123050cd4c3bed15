package app.setup;

/** Runs on timeout: fires the callback's onTimeout (if still pending) exactly once. */
public final class TimeoutRunnable implements Runnable {

    public final NetworkTimeoutTask owner;

    public TimeoutRunnable(NetworkTimeoutTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Nulling callback under owner's lock makes repeat runs no-ops, so onTimeout fires at most
        // once.
        synchronized (owner) {
            if (owner.callback != null) {
                owner.callback.onTimeout();
                owner.callback = null;
            }
        }
    }
}
