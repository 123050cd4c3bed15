/*
 * Runnable that calls execute on the wrapped AbTestSetting target when run.
 */
package app.runner;

public final class AbTestSettingRunner implements Runnable {
    public final AbTestSetting target;
    public AbTestSettingRunner(AbTestSetting target) { this.target = target; }
    @Override
    public final void run() { target.execute(); }
}
