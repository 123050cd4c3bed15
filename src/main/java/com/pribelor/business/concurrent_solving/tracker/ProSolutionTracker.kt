/*
 * Tracks pro solution arrivals and emits "query_pro_success" at most once per scene, plus a single
 * "query_pro_done" event. Nothing is emitted until a non-blank solution id is known. onSolution
 * reads the clock before taking the lock. Under the lock it updates the id, stamps the first
 * arrival time and calls flush. pendingScenes is filled elsewhere and drained by flush, while
 * reportedScenes blocks repeat success events for a scene.
 */
package com.pribelor.business.concurrent_solving.tracker

import com.pribelor.business.concurrent_solving.model.solutionIdText
import com.welsato.h.question.proto.PB_QUESTION

internal class CyroTorProSolutionTracker(
    private val context: CyroTorProTraceContext,
    private val tracker: CyroTorStabilityHelper,
    internal val clock: () -> Long,
) {
    private var solutionId: String? = null
    internal var startTimeMs: Long? = null
    internal var doneReported = false
    /**
     * A linked map keeps insertion order, so scenes are emitted in the order they were added.
     */
    internal val pendingScenes = linkedMapOf<String, Long>()
    private val reportedScenes = linkedSetOf<String>()

    fun onSolution(solution: PB_QUESTION.Solution) {
        val now = clock()
        synchronized(this) {
            updateSolutionId(solution.solutionIdText)
            // Only the first solution before the done event sets the start time; later solutions
            // keep it.
            if (!doneReported && startTimeMs == null) {
                startTimeMs = now
            }
            flush()
        }
    }

    internal fun flush() {
        // With no solution id yet, flush returns early and pending scenes stay queued for a later
        // flush.
        val currentSolutionId = solutionId ?: return

        // Each scene is reported at most once; pending entries are dropped either way.
        for ((scene, seenAtMs) in pendingScenes.toList()) {
            // The loop walks a toList() copy, so removing entries below does not disturb the
            // iteration.
            if (reportedScenes.add(scene)) {
                val params = CyroTorStabilityHelper.buildRequestParams(context, currentSolutionId, seenAtMs)
                params.put("scene", scene)
                tracker.emit("query_pro_success", params)
            }
            pendingScenes.remove(scene)
        }

        val latestSeenAtMs = startTimeMs
        if (doneReported || latestSeenAtMs == null) {
            return
        }
        // doneReported stays true, so startTimeMs is never set again and the done event fires
        // once.
        doneReported = true
        startTimeMs = null
        tracker.emit(
            "query_pro_done",
            CyroTorStabilityHelper.buildRequestParams(context, currentSolutionId, latestSeenAtMs),
        )
    }

    /**
     * Null or blank values are ignored, so the last non-blank id is kept.
     */
    fun updateSolutionId(value: String?) {
        if (value != null && value.isNotBlank()) {
            solutionId = value
        }
    }
}
