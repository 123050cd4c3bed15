package com.ss.android.ugc.aweme.zalravo.impl.reporter

import com.ss.android.ugc.aweme.zalravo.IZalraVoConfig
import mediabox.MediaBox2

/**
 * Stateless supplier: each call yields the same Boolean, so callers may cache it.
 */
internal object SdkBelnoTiaListenerPerfEventEnableInPlayRequest2 : () -> Boolean {

    override fun invoke(): Boolean {
        val config: IZalraVoConfig = MediaBox2.get().config
        // Performance events stay disabled whatever the config holds.
        return false
    }
}
