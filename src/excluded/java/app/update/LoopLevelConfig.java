/*
 * Immutable pair of a client and a loop level; UpdateCheckTask reads both to build its pipeline,
 * and TimerHandler holds one as its updater.
 */
package app.update;

import com.bytedance.geckox.policy.loop.model.LoopInterval;

/** Pairs a Gecko instance with a loop level. */
public final class LoopLevelConfig {
    public final com.bytedance.geckox.e_2 geckoxClient;
    public final LoopInterval.LoopLevel level;

    public LoopLevelConfig(com.bytedance.geckox.e_2 geckoxClient, LoopInterval.LoopLevel level) {
        this.geckoxClient = geckoxClient;
        this.level = level;
    }
}
