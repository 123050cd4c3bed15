/*
 * Sets the Keva context once and opens repositories by name, initializing on first use with the
 * application instance if needed.
 */
package com.ss.android.common.utility.kv

import com.bytedance.keva.KevaBuilder
import com.ss.android.common.utility.context.BaseApplication

internal object KevaInitializer {

    @Volatile
    private var initialized = false

    @JvmStatic
    fun initialize(context: BaseApplication) {
        synchronized(KevaInitializer::class) {
            if (initialized) {
                return
            }
            KevaBuilder.getInstance()?.setContext(context)
            initialized = true
        }
    }

    @JvmStatic
    fun openRepo(name: String): KevaRepo {
        // The unlocked check is only a fast path; initialize checks the flag again under the lock.
        if (!initialized) {
            initialize(BaseApplication.instance)
        }
        return KevaRepo(name = name)
    }
}
