/*
 * Strategy-center entry point: construction creates a SceneStore, and setConfig stores the given
 * config in the shared StrategyConfigHolder singleton before asking MsgDispatcher to queue
 * initialization on its worker thread.
 */
package com.ss.android.ugc.aweme.ttkvideoplayer;

import com.ss.android.ugc.aweme.ttkvideoplayer.dispatcher.MsgDispatcher;
import com.ss.android.ugc.aweme.ttkvideoplayer.scene.SceneStore;
import com.ss.common.ehivideo.ZalraVoConfigForEhi;

import strategycenter.StrategyCenterApi;
import strategycenter.StrategyConfigHolder;

public class StrategyCenterService implements StrategyCenterApi {
    public StrategyCenterService() {
        new SceneStore();
    }

    @Override
    public final void setConfig(ZalraVoConfigForEhi zalraVoConfigForEhi) {
        StrategyConfigHolder.Holder.INSTANCE.config = zalraVoConfigForEhi;
        MsgDispatcher.INS.init();
    }
}
