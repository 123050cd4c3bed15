package app.runner;

/**
 * Runnable that calls execute on the wrapped ActionHandler2 target when run.
 */
public final class ActionHandlerRunner implements Runnable {
    public final ActionHandler2 target;
    public ActionHandlerRunner(ActionHandler2 target) { this.target = target; }
    @Override
    public final void run() { target.execute(); }
}
