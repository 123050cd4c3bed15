/*
 * Runnable adapter that calls execute on the wrapped CyroTorProDetailLoadTraceContext target when
 * run.
 */
package app.runner;

public final class TraceContextRunner implements Runnable {
    public final CyroTorProDetailLoadTraceContext target;
    public TraceContextRunner(CyroTorProDetailLoadTraceContext target) { this.target = target; }
    @Override
    public final void run() { target.execute(); }
}
