/*
 * Implements IShareService as a no-op: the AB test never hits and configs are discarded.
 */
package com.ss.android.service.share

import androidx.annotation.Keep

@Keep
class ShareServiceNoop : IShareService {
    override fun hitABTest(): Boolean {
        return false
    }

    override fun saveABConfig(config: Map<String, String>?) {

    }
}
