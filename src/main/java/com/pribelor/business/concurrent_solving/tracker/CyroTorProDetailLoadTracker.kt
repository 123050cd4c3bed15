/*
 * Reports a page's content-ready moment at most once per tracker, through an injected reporter and
 * clock.
 */
package com.pribelor.business.concurrent_solving.tracker

class CyroTorProDetailLoadTracker internal constructor(
    internal val context: CyroTorProDetailLoadTraceContext,
    contentReadyReported: Boolean,
    internal val clock: () -> Long,
    internal val reporter: (
        CyroTorProDetailLoadTraceContext,
        Long,
        CyroTorProDetailLoadScene,
        Int,
        String?,
    ) -> Unit,
) {

    /**
     * Seeded from the constructor; a true value there makes every call return false.
     */
    @Volatile
    internal var contentReadyReported = contentReadyReported

    fun reportContentReady(
        scene: CyroTorProDetailLoadScene,
        detail: String? = null,
        nowMs: Long = clock(),
    ): Boolean {
        require(scene != CyroTorProDetailLoadScene.CONTENT_READY) {
            "content_ready must be reported through success()"
        }

        // Check and set share the lock, so only one concurrent caller gets true.
        synchronized(this) {
            if (contentReadyReported) {
                return false
            }
            contentReadyReported = true
            reporter(context, nowMs, scene, 0, detail)
            return true
        }
    }
}
