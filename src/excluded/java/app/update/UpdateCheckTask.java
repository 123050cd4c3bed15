/*
 * Run on a pool thread for each tick, it builds fresh check-update options and gets a pipeline
 * from g_2.g for the owner's client, the request map and the level, with a LoopIntervalUpdater as
 * the result callback. The pipeline is tagged with req_type 3 and started. Any Exception is
 * caught, so a failed check ends without further effect.
 */
package app.update;

import app.common.SharedState;

import com.bytedance.geckox.OptionCheckUpdateParams;
import com.bytedance.geckox.g_2;
import com.bytedance.geckox.statistic.model.CheckUpdateData;

import java.util.List;
import java.util.Map;

/** Runnable that fires a loop-interval update check through the pipeline. */
public final class UpdateCheckTask implements Runnable {

    public final LoopLevelConfig owner;
    /**
     * The channel-to-model map from TimerHandler, held as the same object.
     */
    public final Map requestParams;

    public UpdateCheckTask(LoopLevelConfig owner, Map requestParams) {
        this.owner = owner;
        this.requestParams = requestParams;
    }

    @Override
    public void run() {
        try {
            List<Object> items = SharedState.items;
            CheckUpdateData data = new CheckUpdateData();
            OptionCheckUpdateParams params = new OptionCheckUpdateParams();
            params.setCheckUpdateData(data);
            com.bytedance.pipeline.b_2 pipeline = g_2.g(
                    owner.geckoxClient,
                    requestParams,
                    owner.level,
                    params,
                    new LoopIntervalUpdater());
            pipeline.setPipelineData("req_type", 3);
            pipeline.proceed(null);
        } catch (Exception e) {
            List<Object> items = SharedState.items;
        }
    }
}
