/*
 * Returns URLs unchanged whatever the usage key, reports no config and discards any config saved
 * to it.
 */
package com.ss.android.service.writing

import androidx.annotation.Keep
import com.welsato.h.ei_writing.proto.PB_EI_WRITING.WritingConfig

@Keep
class IWritingServiceNoop : IWritingService {
    override fun optNewWritingUrl(url: String, usageKey: String?): String {
        return url
    }

    override val config: WritingConfig?
        get() = null

    override fun saveConfig(config: WritingConfig?) {}
}
