package com.ss.android.ugc.aweme.zalravo.impl.strategy.smartvolume

import app.player.defaults.DefaultCommonConfig
import com.ss.android.ugc.aweme.zalravo.IZalraVoConfig
import mediabox.MediaBox2

class SceneLoudnessStrategyHandler {

    companion object {
        init {
            val config: IZalraVoConfig = MediaBox2.get().config
            val commonConfig = DefaultCommonConfig()
            // The loudness settings of the common config are unavailable, so initialization fails.
            throw NullPointerException()
        }

        /**
         * Built on first access. The default lazy mode is synchronized, so only one instance is
         * ever created.
         */
        val instance by lazy { SceneLoudnessStrategyHandler() }
    }

}
