/*
 * Supplies the engine setup with an app config and a no-op preloader experiment whose a0 returns
 * 300. Both are created lazily on first request and reused afterwards.
 */
package com.ss.common.ehivideo

import com.ss.android.ugc.aweme.zalravo.IZalraVoConfig
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment
import com.ss.android.ugc.playerkit.simapicommon.IAppConfig
import video.preload.NoOpPreloaderExperiment

class ZalraVoConfigForEhi : IZalraVoConfig {
    private val mAppConfig = lazy(::AppConfigImpl)
    private val mPreloaderExperiment = lazy {
        object : NoOpPreloaderExperiment() {
            override fun a0(): Int = 300
        }
    }

    override fun getAppConfig(): IAppConfig = mAppConfig.value

    override fun getPreloaderExperiment(): IPreloaderExperiment = mPreloaderExperiment.value

    companion object
}
