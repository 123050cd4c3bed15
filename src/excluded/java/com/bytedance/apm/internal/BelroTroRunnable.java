/*
 * Sets up the monitor runtime once: the flag is set first, then the implementation is installed,
 * hooks are created and setup runs; later runs do nothing.
 */
package com.bytedance.apm.internal;

import monitor.MonitorHooks;
import monitor.MonitorRuntime;
import monitor.MonitorRuntimeImpl;

public final class BelroTroRunnable implements Runnable {

    @Override
    public final void run() {
        if (!MonitorRuntime.initialized) {
            MonitorRuntime.initialized = true;
            MonitorRuntime.impl = new MonitorRuntimeImpl();
            new MonitorHooks();
            boolean initialized = MonitorRuntime.initialized;
            MonitorRuntime.setup();
        }
    }
}
