/*
 * Loads the native napi and icu libraries through the supplied loader and registers ICU into a
 * given N-API environment; a shared INSTANCE is exposed as a static field for Java callers.
 */
package com.bytedance.lynx.service.i18n

import android.util.Log
import androidx.annotation.Keep
import com.bytedance.vmsdk.icu.RegisterICU
import com.zenlafen.base.log.LynxLog
import com.zenlafen.tasm.j_2
import com.zenlafen.tasm.service.ILynxI18nService

@Keep
class LynxI18nService : ILynxI18nService {
    override fun loadLibrary(loader: j_2): Boolean {
        return try {
            // napi is loaded before icu; if either load throws UnsatisfiedLinkError, the error is
            // logged and false is returned.
            loader.loadLibrary("napi")
            loader.loadLibrary("icu")
            true
        } catch (e: UnsatisfiedLinkError) {
            LynxLog.c(Log.INFO, "LynxI18nService", "vmsdk-icu load failed: ${e.message}")
            false
        }
    }

    override fun registerNapiEnv(napiEnvPtr: Long): Boolean {
        RegisterICU.nativeRegisterICUInNapiEnv(napiEnvPtr)
        return true
    }

    companion object {
        @JvmField
        val INSTANCE = LynxI18nService()
    }
}
