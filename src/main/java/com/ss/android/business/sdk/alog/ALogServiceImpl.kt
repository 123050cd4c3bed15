/*
 * True only when AlogConfig is in debug mode and not yet initialized.
 */
package com.ss.android.business.sdk.alog

import app.alog.AlogService
import alogconfig.AlogConfig
import androidx.annotation.Keep

@Keep
class ALogServiceImpl : AlogService{
    override fun isDebugAndUnInit(): Boolean {
        return AlogConfig.isDebug && !AlogConfig.isInitialized
    }
}
