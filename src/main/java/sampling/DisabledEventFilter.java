/*
 * Filter that reports itself empty and returns false for every record, whatever key, event or
 * parameters it receives.
 */
package sampling;

import com.bytedance.applog.d_2;
import com.bytedance.applog.monitor.MonitorKey;

public final class DisabledEventFilter implements EventFilter {
    public final d_2 appLog;

    public DisabledEventFilter(d_2 appLog) {
        this.appLog = appLog;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean filter(MonitorKey key, String event, String param) {
        return false;
    }
}
