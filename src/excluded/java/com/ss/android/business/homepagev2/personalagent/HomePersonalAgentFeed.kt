/*
 * Keeps one home-page insight card for the current user and hands it, sometimes with a completion
 * presentation, to the publish callback. Page events and pushes call refresh, which loads today's
 * overview in the given scope; a finished load applies its result only if no reset or newer load
 * happened meanwhile. insightFrom turns a response into a card, and acceptOverview either
 * publishes it at once or, on a page refresh where shown tasks have newly completed, holds it in
 * pending until onPresentationFinished releases it. A change of day swaps in fallback content
 * built from the review or welcome text. Refreshing happens only while attached is true.
 */
package com.ss.android.business.homepagev2.personalagent

import com.melsatro.study.plan.api.v1.StudyPlanApi.GetHomeOverviewResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * publish gets the card and a presentation; the presentation is non-null only when acceptOverview
 * plays completed tasks on the card that is already visible.
 */
internal class HomePersonalAgentFeed(
    private val scope: CoroutineScope,
    environment: HomePersonalAgentFeedEnvironment = HomePersonalAgentFeedEnvironment.defaultEnvironment,
    publish: (InsightCard?, InsightCard.Presentation?) -> Unit
) {
    private var userId: Long? = null
    private var currentDay: ZonedDay? = null
    /**
     * While false, pushes are ignored, setUserId and handleDayChange skip refreshing, and a
     * finished load neither applies its card nor replays a queued source.
     */
    var attached = false
    private var pendingSource: RefreshSource? = null
    private var refreshJob: Job? = null
    /**
     * A launched load keeps the value it saw; resetWith and each new launch increment it, so any
     * older load finds a mismatch and drops its result.
     */
    private var sequence = 0L
    private var content: InsightCard? = null
    private val environment = environment
    private val publisher = publish
    var welcomeText: String? = null
    var reviewText: String? = null
    var doneTitle: String? = null
    /**
     * Tells, per task key, whether that task had status 40 in the last accepted response; it is
     * null after a reset, so the next page refresh publishes directly.
     */
    private var completionStates: Map<FormulaCacheKey, Boolean>? = null
    private var pending: PendingCompletion? = null
    private var presentationId = 0L
    /**
     * Captured at launch; if it has changed when the response arrives, the card is dropped but a
     * queued refresh still runs.
     */
    var period = 0L

    /** 用户身份是否满足当前触达条件。 */
    fun isUserActive(userId: Long): Boolean = environment.isEligible(userId)

    /** 当前生效用户；不满足触达条件时为空。 */
    val activeUserId: Long?
        get() = userId?.takeIf(::isUserActive)

    /** 由推送触发刷新。 */
    fun onPushReceived(userId: Long) {
        if (!attached) return
        if (this.userId == userId && isUserActive(userId)) refresh(RefreshSource.PUSH)
    }

    /**
     * Setting the same value does nothing; otherwise the recorded day is cleared, any load is
     * cancelled and null is published before a page refresh.
     */
    fun setUserId(value: Long?) {
        if (userId == value) return
        userId = value
        currentDay = null
        resetWith(null)
        if (attached) refreshFromPage()
    }

    private fun resetWith(next: InsightCard?) {
        sequence += 1
        refreshJob?.cancel()
        refreshJob = null
        pendingSource = null
        completionStates = null
        publish(next)
    }

    private fun publish(next: InsightCard?) {
        pending = null
        content = next
        publisher(next, null)
    }

    /**
     * Returns true only when an earlier recorded day differs from today; the first call after a
     * reset only records the day.
     */
    private fun handleDayChange(): Boolean {
        userId ?: return false
        val day = environment.getToday()
        val previousDay = currentDay
        currentDay = day
        if (previousDay == null || previousDay == day) return false
        resetWith(buildFallbackContent())
        if (attached) refreshFromPage()
        return true
    }

    private fun refresh(source: RefreshSource) {
        val activeUserId = userId ?: return
        if (!isUserActive(activeUserId)) return
        if (!environment.isLearningEnabled(activeUserId)) {
            resetWith(buildFallbackContent())
            return
        }
        val day = environment.getToday()
        val previousDay = currentDay
        currentDay = day
        // resetWith cancels refreshJob, so after a day change the isActive check below lets a
        // fresh load start.
        if (previousDay != null && previousDay != day) resetWith(buildFallbackContent())
        if (refreshJob?.isActive == true) {
            // 正在刷新时只记录下一次刷新来源，页面来源优先
            pendingSource = when {
                // Example: while a load runs, PUSH then PAGE arrive and PAGE is kept; PAGE then
                // PUSH also keeps PAGE.
                source == RefreshSource.PAGE || pendingSource == RefreshSource.PAGE -> RefreshSource.PAGE
                else -> RefreshSource.PUSH
            }
            return
        }
        // An empty placeholder card is shown only when nothing is visible yet.
        if (content == null) publish(InsightCard(text = "", isReal = false, pendingGeneration = true))
        val requestedPeriod = period
        sequence += 1
        val requestedSequence = sequence
        refreshJob = scope.launch {
            val response = try {
                environment.loadOverview(day, activeUserId)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                null
            }
            if (userId != activeUserId || requestedSequence != sequence) return@launch
            if (!isUserActive(activeUserId)) {
                setUserId(null)
                return@launch
            }
            // Cleared before handleDayChange because the running job still counts as active, and
            // the page refresh it may start would otherwise only be queued.
            refreshJob = null
            if (handleDayChange()) return@launch
            if (attached && requestedPeriod == period) {
                val next = response?.insightFrom()
                if (response != null && next != null) {
                    acceptOverview(response, next, activeUserId, source)
                } else if (content?.isDone == true) {
                    publish(buildFallbackContent())
                }
            }
            val queued = pendingSource
            if (attached && queued != null) {
                pendingSource = null
                refresh(queued)
            }
        }
    }

    private fun acceptOverview(
        response: GetHomeOverviewResponse,
        next: InsightCard,
        userId: Long,
        source: RefreshSource
    ) {
        val isRepeated = source == RefreshSource.PAGE
        val oldCompletions = completionStates
        // Only tasks with a non-blank id, a positive revision and a valid status get a key.
        // Example: task a, revision 3, status 40 gives (a,3) mapped to true.
        val currentCompletions = response.tasks.orEmpty().mapNotNull { task ->
            val taskId = task.taskId?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            if (task.taskRevisionId <= 0 || task.status !in FormulaKeyFactory.validStatuses) return@mapNotNull null
            FormulaCacheKey(taskId, task.taskRevisionId) to (task.status == 40)
        }.toMap()
        completionStates = currentCompletions
        // While a presentation plays, the newer card replaces the one waiting, but
        // completionStates is still updated.
        pending?.let {
            it.nextContent = next
            return
        }
        val visible = content
        // Push refreshes, the first load and loads after a reset publish without a presentation.
        if (!isRepeated || visible == null || oldCompletions == null) {
            publish(next)
            return
        }
        val visibleTaskIds = visible.items.mapNotNull { (it.source as? InsightCard.Source.Task)?.taskId }.toSet()
        val completed = { version: FormulaCacheKey -> (userId to version) in environment.clock.completed }
        // A key qualifies only if it was present and false before, so a task whose revision
        // changed is not played. Example: (a,3) false before, true now, a shown on the card and
        // not in clock.completed for this user leads to a presentation.
        val versions = currentCompletions
            .filter { (key, done) -> done && oldCompletions[key] == false && !completed(key) }
            .keys
            .filterTo(linkedSetOf()) { it.taskId in visibleTaskIds }
        if (versions.isEmpty()) {
            publish(next)
            return
        }
        val presentation = InsightCard.Presentation(
            ++presentationId,
            versions.mapTo(linkedSetOf()) { it.taskId },
            next.isInteractive
        )
        pending = PendingCompletion(presentation, versions, next)
        // The card already visible is sent again with the presentation; next waits in pending.
        publisher(visible, presentation)
    }

    fun onPresentationFinished(finishedId: Long) {
        // Only the id of the current pending presentation is accepted; publish then clears
        // pending.
        val completion = pending ?: return
        if (userId == null || completion.presentation.id != finishedId) return
        if (!isUserActive(checkNotNull(userId))) {
            setUserId(null)
            return
        }
        if (handleDayChange()) return
        publish(completion.nextContent)
    }

    private fun GetHomeOverviewResponse.insightFrom(): InsightCard? {
        // homeState 1 and 2 yield a card only when there are no tasks; state 3 builds from the
        // task list.
        if (baseResp?.statusSuccess() != true) return null
        val guide = welcomeText
        // Daily text is used only for scene 1 and is its first non-blank variant.
        val daily = dailyInsight?.takeIf { it.scene == 1 }
            ?.variants?.firstOrNull { it.isNotBlank() }
        val source = tasks.orEmpty()
        return when (homeState) {
            1 -> if (source.isEmpty()) {
                (daily ?: guide)?.let { InsightCard(it, false, tag = InsightCard.Tag("no_plan", "real")) }
            } else {
                null
            }
            2 -> if (source.isEmpty()) {
                daily?.let { InsightCard(it, false, isContinueLearning = true, tag = InsightCard.Tag("no_task_today", "real")) }
            } else {
                null
            }
            3 -> {
                val items = mutableListOf<InsightCard.Item>()
                var hasTasks = false
                for (task in source) {
                    // 已放弃的任务不参与展示
                    if (task.status == 50) continue
                    // A single kept task with a missing id or title, or an invalid revision or
                    // status, discards the whole card.
                    val taskId = task.taskId?.takeIf { it.isNotBlank() } ?: return null
                    val taskTitle = task.title?.takeIf { it.isNotBlank() } ?: return null
                    if (task.taskRevisionId <= 0 || task.status !in FormulaKeyFactory.validStatuses) return null
                    // Status 40 tasks count toward hasTasks but are not listed. Example: two
                    // tasks, both 40, give an empty items list and a done card; only status 50
                    // tasks give null.
                    if (task.status != 40) {
                        items.add(
                            InsightCard.Item(taskTitle, task.emoji?.trim().orEmpty(), InsightCard.Source.Task(taskId), task.status, task.taskRevisionId, task.progress)
                        )
                    }
                    hasTasks = true
                }
                when {
                    !hasTasks -> null
                    items.isEmpty() ->
                        doneTitle?.let { InsightCard(it, isReal = false, isDone = true, tag = InsightCard.Tag("done", "real")) }
                            ?: daily?.let { InsightCard(it, isReal = false, isDone = true, tag = InsightCard.Tag("done", "real")) }
                    else -> InsightCard(daily ?: items.first().title, false, items, tag = InsightCard.Tag("task_ready", "real"))
                }
            }
            else -> null
        }
    }

    private fun refreshFromPage() = refresh(RefreshSource.PAGE)

    /**
     * Review text is offered only to users in enrolledUserIds.
     */
    private fun getReviewText(): String? = userId?.takeIf { it in environment.clock.enrolledUserIds }?.let { reviewText }

    /**
     * The review card comes first, then the welcome card; without either text the result is null.
     */
    private fun buildFallbackContent(): InsightCard? = getReviewText()
        ?.let { InsightCard(it, false, isContinueLearning = true, onRecommendation = true, tag = InsightCard.Tag("review_guide", "mock")) }
        ?: welcomeText?.let { InsightCard(it, true, wavy = true, tag = InsightCard.Tag("welcome", "mock")) }

    private data class PendingCompletion(
        val presentation: InsightCard.Presentation,
        val versions: Set<FormulaCacheKey>,
        var nextContent: InsightCard,
        var started: Boolean = false
    )

    private enum class RefreshSource { PAGE, PUSH }
}
