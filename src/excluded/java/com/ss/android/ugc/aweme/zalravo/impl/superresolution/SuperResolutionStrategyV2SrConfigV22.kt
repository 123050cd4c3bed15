/*
 * Supplies an SrConfig on invoke, and although it reads MediaBox2's config, it ignores it and
 * always returns null.
 */
package com.ss.android.ugc.aweme.zalravo.impl.superresolution

import app.sr.SrConfig
import mediabox.MediaBox2

internal object SuperResolutionStrategyV2SrConfigV22: () -> SrConfig? {

    override fun invoke(): SrConfig? {
        MediaBox2.get().config
        // No super-resolution config is provided.
        return null
    }
}
