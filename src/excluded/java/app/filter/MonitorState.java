/*
 * Mutable holder of a BidInfo, per-name integer counters, a name set, a timestamp and a retry
 * count. The constructor also creates a CheckFilter without keeping it.
 */
package app.filter;

import com.bytedance.android.monitorV2.hybridSetting.entity.BidInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MonitorState {

    public BidInfo bidInfo = new BidInfo();
    public Map<String, Integer> counters = new HashMap<>();
    public Set<String> names = new HashSet<>();
    public long timestamp;
    public int retryCount;

    public MonitorState() {

        new CheckFilter();
    }
}
