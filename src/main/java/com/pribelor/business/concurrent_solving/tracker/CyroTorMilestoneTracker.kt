/*
 * Turns chunk, solution and first-chunk events into one-time tracking events, holding each until
 * the current snapshot has both a question id and a solution id. Each synchronized entry point
 * reads the clock, refreshes the snapshot through updateSnapshot, queues a pending item, then
 * calls reportPendingMilestones. That method emits queued items whose solution id is null or
 * equals the snapshot's. Flags and reportedScenes stop repeat emissions. flushPendingMilestones
 * emits leftover webview_ready and show_answer_card scenes, and the user-visible event, against a
 * snapshot with no solution id.
 */
package com.pribelor.business.concurrent_solving.tracker

import com.pribelor.business.concurrent_solving.model.CyroTorSolutionUtils
import com.pribelor.business.concurrent_solving.model.solutionIdText
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.extension.BooleanExtensionsKt
import com.ss.android.service.idladdtionaldef.PbModelKey

internal class CyroTorMilestoneTracker(
    initialContext: CyroTorNormalTraceContext,
    private val tracker: CyroTorStabilityHelper,
    private val clock: () -> Long,
) {
    /**
     * Only one is ever held; markFirstChunkReceive ignores later scenes once this is set or
     * reported.
     */
    private data class PendingFirstChunkReceive(
        val scene: String,
        val occurredAtMs: Long,
    )

    /**
     * occurredAtMs is the clock reading at the event, so the emitted time is the event's time
     * rather than the flush time.
     */
    internal data class PendingNormalMilestone(
        val solutionId: String?,
        val occurredAtMs: Long,
    )

    internal data class PendingNormalUserVisible(
        val occurredAtMs: Long,
        val loadDismiss: Boolean,
    )

    /**
     * Read at emit time, so replacing it changes the params of every later emission.
     */
    internal var context: CyroTorNormalTraceContext = initialContext

    /**
     * Used only for the user-visible event; the other events go through tracker.
     */
    private val stabilityTracker: CyroTorStabilityTracker = ShareTargetTracker.shareTracker

    /**
     * Kept across updates because updateSnapshot falls back to the previous value when neither the
     * question nor the solution carries an id.
     */
    private var questionId: String? = null
    private var subject: String? = null
    private var currentSnapshot: CyroTorNormalTraceSnapshot? = null

    private var pendingFirstChunk: PendingFirstChunkReceive? = null
    private var firstChunkReported = false

    private val pendingSolutionMilestones = mutableListOf<PendingNormalMilestone>()
    private var firstSolutionDone = false

    /**
     * A linked map keeps scenes in the order they were first queued, so emissions follow that
     * order.
     */
    private val pendingNormalMilestones = linkedMapOf<String, MutableList<PendingNormalMilestone>>()
    private val reportedScenes = linkedSetOf<String>()

    /**
     * Set from outside this class and consumed only by reportUserVisible.
     */
    internal var pendingUserVisible: PendingNormalUserVisible? = null
    internal var userVisibleReported = false

    @Synchronized
    fun onChunkReceived(
        question: PB_QUESTION.Question?,
        solution: PB_QUESTION.Solution?,
        solutionId: String?,
        reportGetChunkData: Boolean,
        reportFirstSolutionDone: Boolean,
    ) {
        // The time is read before the snapshot update, so the milestone carries the arrival time.
        val now = clock()
        updateSnapshot(question = question, solution = solution)
        // A blank id becomes null, which later matches whatever snapshot is current.
        val resolvedSolutionId = solutionId?.takeIf { it.isNotBlank() }
        if (reportGetChunkData) {
            addNormalMilestone(scene = "get_chunk_data", milestone = PendingNormalMilestone(resolvedSolutionId, now))
        }
        if (reportFirstSolutionDone && !firstSolutionDone) {
            addSolutionMilestone(PendingNormalMilestone(resolvedSolutionId, now))
        }
        reportPendingMilestones()
    }

    @Synchronized
    fun onSolutionReceived(question: PB_QUESTION.Question?, solution: PB_QUESTION.Solution?) {
        val now = clock()
        updateSnapshot(question = question, solution = solution)
        if (!firstSolutionDone) {
            addSolutionMilestone(PendingNormalMilestone(solution?.solutionIdText, now))
        }
        reportPendingMilestones()
    }

    @Synchronized
    fun markFirstChunkReceive(scene: String) {
        val now = clock()
        // The first call wins; a second scene is dropped even if the first is still pending.
        if (firstChunkReported || pendingFirstChunk != null) {
            return
        }
        pendingFirstChunk = PendingFirstChunkReceive(scene = scene, occurredAtMs = now)
        reportPendingMilestones()
    }

    @Synchronized
    fun setQuestionId(id: String?) {
        if (!id.isNullOrBlank()) {
            questionId = id
        }
    }

    internal fun reportPendingMilestones() {
        // Without a full snapshot nothing is emitted, and every pending item, including the
        // user-visible one, stays queued.
        val snapshot = currentSnapshot?.takeIf { !it.questionId.isNullOrBlank() && !it.solutionId.isNullOrBlank() } ?: return

        pendingFirstChunk?.takeIf { !firstChunkReported }?.let { firstChunk ->
            firstChunkReported = true
            pendingFirstChunk = null
            val params = CyroTorStabilityHelper.buildSolutionParams(context, snapshot, firstChunk.occurredAtMs)
            params.put("page", "thread_solving_page")
            params.put("scene", firstChunk.scene)
            tracker.emit(type = "first_chunk_receive", params = params)
        }

        // A milestone without a solution id matches any snapshot.
        pendingNormalMilestones.toList().forEach { (scene, milestones) ->
            val milestone = milestones.firstOrNull { it.solutionId == null || it.solutionId == snapshot.solutionId }
            if (milestone != null) {
                // add returns false for a scene already reported, so its queue is dropped without
                // a second emission.
                if (reportedScenes.add(scene)) {
                    tracker.trackFirstSolutionSuccess(context, snapshot, scene, milestone.occurredAtMs)
                }
                // This drops the milestones for other solution ids too; removing entries while
                // iterating works because the loop walks a copy made by toList.
                pendingNormalMilestones.remove(scene)
            }
        }

        val solutionMilestone = pendingSolutionMilestones.firstOrNull { it.solutionId == null || it.solutionId == snapshot.solutionId }
        // The earliest queued match wins, and clear drops queued items for other solution ids.
        if (!firstSolutionDone && solutionMilestone != null) {
            firstSolutionDone = true
            pendingSolutionMilestones.clear()
            val params = CyroTorStabilityHelper.buildSolutionParams(context, snapshot, solutionMilestone.occurredAtMs)
            tracker.emit(type = "first_solution_done", params = params)
        }

        // Runs last, so it only fires once the snapshot holds both ids.
        reportUserVisible(snapshot)
    }

    internal fun updateSnapshot(question: PB_QUESTION.Question?, solution: PB_QUESTION.Solution?) {
        // Example: a blank questionIDStr and a questionId of 0 fall through to the solution's
        // fields, then to the previous questionId.
        questionId = question?.questionIDStr?.takeIf { it.isNotBlank() }
            ?: question?.questionId?.takeIf { it > 0L }?.toString()
            ?: solution?.questionIDStr?.takeIf { it.isNotBlank() }
            ?: solution?.questionID?.takeIf { it > 0L }?.toString()
            ?: questionId
        subject = question?.stemDesc?.subject?.takeIf { it.isNotBlank() } ?: subject
        // questionId and subject are already updated here, but the snapshot keeps its previous
        // solution.
        if (solution == null || !CyroTorSolutionUtils.isSolvableByModel(solution)) {
            return
        }
        val solId = solution.solutionIdText ?: return
        // A display style of 1 overrides the type; for example, type 3 with display style 1 yields
        // "matching".
        val solutionType =
            if (solution.solutionDisplayStyle == 1) {
                "matching"
            } else {
                when (solution.solutionType) {
                    1 -> "calculator"
                    2 -> "matching"
                    3 -> "tutor"
                    6 -> "gauthAI"
                    // This takes the solution's own model key, or "empty" when that key is blank
                    // or missing.
                    9 -> solution.userSolutionSetting?.solveModelKey?.takeIf { it.isNotBlank() } ?: "empty"
                    10 -> "gauthAI"
                    else ->
                        if (solution.userSolutionSetting?.solveModelKey?.takeIf { it == PbModelKey.GauthAiKey.KEY } != null) {
                            "gauthAI"
                        } else {
                            "empty"
                        }
                }
            }
        // The whole snapshot is replaced, so later matches compare against the latest solution id.
        currentSnapshot =
            CyroTorNormalTraceSnapshot(
                questionId = questionId,
                solutionId = solId,
                solutionType = solutionType,
                modelType = PbModelKey.GauthAiKey.KEY,
                ocrSubject = subject,
            )
    }

    internal fun addNormalMilestone(scene: String, milestone: PendingNormalMilestone) {
        val list = pendingNormalMilestones.getOrPut(scene) { mutableListOf() }
        // Duplicate solution ids are ignored, so the first timestamp for an id is kept.
        if (list.none { it.solutionId == milestone.solutionId }) {
            list.add(milestone)
        }
    }

    private fun addSolutionMilestone(milestone: PendingNormalMilestone) {
        if (pendingSolutionMilestones.none { it.solutionId == milestone.solutionId }) {
            pendingSolutionMilestones.add(milestone)
        }
    }

    private fun reportUserVisible(snapshot: CyroTorNormalTraceSnapshot) {
        // Stays silent until pendingUserVisible has been set from outside.
        val milestone = pendingUserVisible ?: return
        if (userVisibleReported) {
            return
        }

        userVisibleReported = true
        pendingUserVisible = null

        val params = CyroTorStabilityTracker.createBaseParams().apply {
            put("page", "thread_solving_page")
            put("scene", snapshot.solutionType)
            // Example: an event at 1000 ms with loading started at 1500 ms gives a duration of 0,
            // not -500.
            put("duration", (milestone.occurredAtMs - context.loadingStartTimeMs).coerceAtLeast(0L))
            put("question_id", snapshot.questionId)
            put("solution_id", snapshot.solutionId)
            put("solution_type", snapshot.solutionType)
            put("model_type", snapshot.modelType)
            put("ocr_subject", snapshot.ocrSubject)
            put("is_ppl", 1)
            put("load_dismiss", BooleanExtensionsKt.toBitString(milestone.loadDismiss))
            put("from_source", context.fromSource)
            put("search_type", context.searchType)
            put("ehi_request_id", context.requestId)
        }

        stabilityTracker.report(
            type = "solving_first_load_user_visible",
            params = params,
            uploadToSlardar = false,
        )
    }

    @Synchronized
    fun flushPendingMilestones() {
        // Snapshot without a solution, used when no solution arrived.
        val snapshot = CyroTorNormalTraceSnapshot(
            questionId = questionId,
            solutionId = null,
            solutionType = "empty",
            modelType = PbModelKey.GauthAiKey.KEY,
            ocrSubject = subject,
        )

        listOf("webview_ready", "show_answer_card").forEach { scene ->
            val milestone = pendingNormalMilestones.remove(scene)?.minByOrNull { it.occurredAtMs }
            // Across solution ids, the earliest timestamp is used.
            if (milestone != null && reportedScenes.add(scene)) {
                tracker.trackFirstSolutionSuccess(context, snapshot, scene, milestone.occurredAtMs)
            }
        }

        // This emits the user-visible event with solution_id null and scene "empty" when no full
        // snapshot ever arrived.
        reportUserVisible(snapshot)
    }
}
