package com.ss.android.ugc.aweme.zalravo.impl.reporter

import com.ss.android.ugc.aweme.zalravo.IZalraVoConfig
import mediabox.MediaBox2

/**
 * Single shared instance that keeps no state between calls.
 */
internal object SdkBelnoTiaListenerPerfEventEnabled2 : () -> Boolean {

    override fun invoke(): Boolean {
        val config: IZalraVoConfig = MediaBox2.get().config
        // Performance events stay disabled whatever the config holds.
        return false
    }
}
