// Stand-in for the APM monitoring SDK (outside SDK and its server, not served; minified names as the
// app calls them): the monitors are not rebuilt. Its start task, run by the scheduler once
// the monitor starts: marks the delegate started (no server config arrives, so every switch stays off).
package com.bytedance.apm.internal;

public final class j_2 implements Runnable {
    private final ApmDelegate delegate;

    public j_2(ApmDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        delegate.e = true;
    }
}
