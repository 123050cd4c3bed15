/*
 * Callback handed to the update pipeline by UpdateCheckTask, reading its result as a map from
 * channel to LoopInterval. Under the registry lock, each channel with both a timer and an interval
 * gets the new period applied to its timer and recorded in levelIntervals.
 */
package app.update;

import app.common.SharedState;

import com.bytedance.geckox.f_2;
import com.bytedance.geckox.policy.loop.model.LoopInterval;
import com.bytedance.pipeline.e_2;

import java.util.List;
import java.util.Map;

/** Applies loop intervals from an update-check result to the registered timers. */
public final class LoopIntervalUpdater implements e_2 {

    @Override
    public void a(Object result) {
        if (result == null) {
            return;
        }
        // Nothing is applied whenever this lookup returns non-null.
        if (f_2.b_2.a.f() != null) {
            return;
        }
        Map<String, LoopInterval> levelMap = (Map<String, LoopInterval>) result;
        LoopConfigRegistry registry = LoopConfigRegistry.Holder.INSTANCE;
        synchronized (registry) {
            List<Object> items = SharedState.items;
            for (String channel : levelMap.keySet()) {
                TimerHandler timer = registry.channelTimers.get(channel);
                LoopInterval interval = levelMap.get(channel);
                // Channels without a registered timer are skipped, so no timer is created here.
                if (timer == null || interval == null) {
                    continue;
                }
                timer.setInterval(interval.getInterval());
                registry.levelIntervals.put(channel, interval.getInterval());
            }
        }
    }
}
