// Stand-in for the APM monitoring SDK (outside SDK and its server, not served; minified names as the
// app calls them): the monitors are not rebuilt. A plugin with a lifecycle: init keeps the
// context, start and stop mark it running.
package component;

import android.content.Context;
import monitor.MonitorParams;
import monitor.MonitorPlugin;

public abstract class LifecycleService implements MonitorPlugin {
    protected Context context;
    protected boolean running;

    public abstract void notifyParams(MonitorParams params);

    public abstract String getTag();

    public void init(Context context) {
        this.context = context;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public void destroy() {
        stop();
        context = null;
    }
}
