/*
 * Process-wide holder for an initialized flag that callers set, the Lynx version, and the
 * HybridEnvironment application.
 */
package com.bytedance.lynx.hybrid.init

import android.app.Application
import com.bytedance.lynx.hybrid.HybridEnvironment
import com.zenlafen.tasm.LynxEnv

object LynxAppHolder {

    var initialized = false

    /**
     * Read once, when this object is first loaded, while application below is looked up again on
     * every access.
     */
    val lynxVersion: String = LynxEnv.inst().lynxVersion

    val application: Application
        get() {
            return HybridEnvironment.getInstance().application
        }
}
