/*
 * Holds the process-wide state the loop-update classes share: timers keyed by channel, interval
 * seconds keyed by level name or channel, and a client reference. Holder supplies the single
 * instance; LoopIntervalUpdater locks on it while writing intervals, and clearTimers stops every
 * timer.
 */
package app.update;

import app.common.SharedState;

import com.bytedance.geckox.policy.loop.model.LoopInterval;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** Process-wide registry of loop timers and per-level interval defaults. */
public final class LoopConfigRegistry {
    public final Map<String, TimerHandler> channelTimers = new ConcurrentHashMap<>();
    /**
     * The constructor seeds lv_1, lv_2 and lv_3 with 600, 1200 and 1800 seconds.
     */
    public final Map<String, Integer> levelIntervals = new ConcurrentHashMap<>();
    public final AtomicBoolean updating = new AtomicBoolean(true);
    public com.bytedance.geckox.e_2 geckoxClient;

    public LoopConfigRegistry() {
        levelIntervals.put(LoopInterval.LoopLevel.lv_1.name(), 10 * 60);
        levelIntervals.put(LoopInterval.LoopLevel.lv_2.name(), 20 * 60);
        levelIntervals.put(LoopInterval.LoopLevel.lv_3.name(), 30 * 60);
    }

    /**
     * INSTANCE is built the first time Holder is used, and JVM class initialization makes that
     * happen once.
     */
    public static final class Holder {
        public static final LoopConfigRegistry INSTANCE = new LoopConfigRegistry();
    }

    public void clearTimers() {
        List<Object> items = SharedState.items;
        for (String channel : channelTimers.keySet()) {
            TimerHandler timer = channelTimers.get(channel);
            if (timer != null) {
                timer.scheduled.set(false);
                // Ticks are posted with what equal to the period, so removing by intervalSeconds
                // cancels the pending one; emptying cachedModels makes any later tick stop without
                // posting another.
                timer.handler.removeMessages(timer.intervalSeconds);
                timer.cachedModels.clear();
            }
        }
    }
}
