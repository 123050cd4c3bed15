/*
 * A lifecycle service whose init, start, stop and destroy only delegate to the base class. It
 * ignores monitor parameters, tags itself with its simple class name, and reports false from
 * isOnlyMainProcess.
 */
package plugin.service;

import android.content.Context;

import component.LifecycleService;

import monitor.MonitorParams;

public final class PluginProcessService extends LifecycleService {
    /**
     * Received parameters are discarded.
     */
    @Override
    public void notifyParams(MonitorParams params) {
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public String getTag() {
        return PluginProcessService.class.getSimpleName();
    }

    /**
     * Returning false marks the service as not restricted to the main process.
     */
    @Override
    public boolean isOnlyMainProcess() {
        return false;
    }
}
