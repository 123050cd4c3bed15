// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid

/** The hybrid kits' environment, set up once before the first container opens. */
object HybridEnvironment {
    @Volatile
    private var ready = false

    @JvmStatic
    fun a() {
        ready = true
    }
}
