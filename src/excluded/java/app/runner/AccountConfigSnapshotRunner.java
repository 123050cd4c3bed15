package app.runner;

/**
 * Runnable adapter that calls execute on the wrapped AccountConfigSnapshot when run.
 */
public final class AccountConfigSnapshotRunner implements Runnable {
    public final AccountConfigSnapshot target;
    public AccountConfigSnapshotRunner(AccountConfigSnapshot target) { this.target = target; }
    @Override
    public final void run() { target.execute(); }
}
