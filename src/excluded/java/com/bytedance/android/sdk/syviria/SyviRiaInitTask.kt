/*
 * Runs one init step: it tries the reflective interceptor setup once per manager, then runs func
 * and reports "init" to the callback, even if the setup failed.
 */
package com.bytedance.android.sdk.syviria

class SyviRiaInitTask(
    val manager: SyviRiaManager,
    val func: () -> Unit,
    val callback: SyviRiaCallback,
) : Runnable {
    override fun run() {
        // The flag flips before the attempt, so a failed reflective call is never retried.
        if (manager.interceptorInitialized.compareAndSet(false, true)) {
            manager.log("Attempting to add SyviRiaInterceptor")
            try {
                // The inject manager is optional, so it is looked up through reflection
                val clazz = Class.forName("com.bytedance.android.sdk.syviria.SyviRiaInjectManager")
                val method = clazz.getMethod("tryInit")
                method.invoke(null)
            } catch (e: Exception) {
                manager.log("Failed to add SyviRiaInterceptor: " + e.message)
                e.printStackTrace()
            }
        }
        func()
        manager.notifyCallback(
            "init",
            callback,
        )
    }
}
