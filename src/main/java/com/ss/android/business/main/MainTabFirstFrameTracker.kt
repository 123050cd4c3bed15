/*
 * Tracks at most one pending first-frame token and reports its elapsed time at most once per tab
 * name. The clock and the reporter can be injected.
 */
package com.ss.android.business.main

class MainTabFirstFrameTracker(
    val isTracerEnabled: Boolean,
    val nanoTimeSupplier: () -> Long = { System.nanoTime() },
    val reporter: (MainTabFirstFrameSnapshot) -> Unit = { snapshot -> FirstFrameReportRunnable(snapshot).run() },
) {
    var pendingToken: MainTabFirstFrameToken? = null
    var lastStartNanos: Long = 0L
    val reportedNames = HashSet<String>()
    var sequence = 0L

    fun clearIfMatches(token: MainTabFirstFrameToken?) {
        // A null token clears whatever is pending, whatever its sequence.
        if (token == null || pendingToken?.sequence == token.sequence) {
            pendingToken = null
        }
    }

    fun reportToken(token: MainTabFirstFrameToken) {
        // reportedNames.add runs only when the sequences match. A repeated name returns early and
        // leaves pendingToken in place.
        if (pendingToken?.sequence != token.sequence || !reportedNames.add(token.name)) {
            return
        }
        pendingToken = null
        // Negative spans are clamped to zero before division; for example, 2,500,000 ns gives 2
        // ms.
        reporter(
            MainTabFirstFrameSnapshot(
                name = token.name,
                scene = token.scene,
                isPrecreated = token.isPrecreated,
                durationMs = (nanoTimeSupplier() - token.startNanos).coerceAtLeast(0L) / 1_000_000L,
            ),
        )
    }
}
