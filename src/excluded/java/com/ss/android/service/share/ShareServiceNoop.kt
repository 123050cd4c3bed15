package com.ss.android.service.share

import androidx.annotation.Keep
import share.ShareService

@Keep
class ShareServiceNoop : ShareService {
    /**
     * This always returns false. saveABConfig discards its map, including a null one.
     */
    override fun hitABTest(): Boolean {
        return false
    }

    override fun saveABConfig(config: Map<String, String>?) {

    }
}
