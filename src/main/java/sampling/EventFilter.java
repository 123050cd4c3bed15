package sampling;

import com.bytedance.applog.monitor.MonitorKey;

public interface EventFilter {

    /**
     * True when there are no rules to apply. DisabledEventFilter always returns true.
     */
    boolean isEmpty();

    /**
     * @return true when the event should be dropped
     */
    boolean filter(MonitorKey key, String event, String param);
}
