package com.pribelor.business.concurrent_solving.tracker

import com.pribelor.business.concurrent_solving.model.getSolutionIdText
import com.welsato.h.question.proto.PB_QUESTION

internal class CyroTorProSolutionTracker(
    private val context: CyroTorProTraceContext,
    private val tracker: CyroTorTechTracker,
    private val clock: () -> Long,
) {
    private var solutionId: String? = null
    private var startTimeMs: Long? = null
    private var doneReported = false
    private val pendingScenes = linkedMapOf<String, Long>()
    private val reportedScenes = linkedSetOf<String>()

    fun onSolution(solution: PB_QUESTION.Solution) {
        // The clock is read before taking the lock, so waiting on the lock does not shift the
        // recorded start.
        val now = clock()
        synchronized(this) {
            updateSolutionId(solution.getSolutionIdText())
            // Only the first solution starts the done timer; after done is reported it never
            // restarts.
            if (!doneReported && startTimeMs == null) {
                startTimeMs = now
            }
            flush()
        }
    }

    private fun flush() {
        // Nothing is reported until a non-blank solution id is known; pending scenes stay queued
        // until then.
        val currentSolutionId = solutionId ?: return

        // Each scene is reported at most once; pending entries are dropped either way.
        for ((scene, seenAtMs) in pendingScenes.toList()) {
            if (reportedScenes.add(scene)) {
                val params = CyroTorTechTracker.buildProParams(context, currentSolutionId, seenAtMs)
                params.put("scene", scene)
                tracker.trackEvent(params, "query_pro_success")
            }
            // Removal is safe here because the loop walks a copy of the map.
            pendingScenes.remove(scene)
        }

        val latestSeenAtMs = startTimeMs
        if (doneReported || latestSeenAtMs == null) {
            return
        }
        doneReported = true
        startTimeMs = null
        tracker.trackEvent(
            CyroTorTechTracker.buildProParams(context, currentSolutionId, latestSeenAtMs),
            "query_pro_done",
        )
    }

    fun updateSolutionId(value: String?) {
        // Null or blank ids are ignored, so the last valid id is kept.
        if (value != null && value.isNotBlank()) {
            solutionId = value
        }
    }
}
