/*
 * Reports analytics events for a question-solving result page through EventTracker and TrackUtils,
 * tagging most of them with the questionId and ocrSubject that callers set on the tracker.
 * Per-answer timing lives in answerRecords. trackQuestionResult stamps loadedTime when a response
 * arrives. trackAnswerRender then stamps renderedTime and lastVisitStartTime on first render and
 * reports the gap between load and render. trackResultConsume later reads those stamps to compute
 * how long the page was viewed. questionStartTime must be set before trackQuestionResult is
 * called, and pageStartTime before trackResultConsume; the companion helpers turn a Solution into
 * an id string, a track type and its position in the question.
 */
package com.pribelor.business.solving.machine

import com.pribelor.business.solving.machine.viewmodel.SolutionTextHelper
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackContext
import com.welsato.common.track.TrackUtils
import com.welsato.h.question.proto.PB_QUESTION.AnswerExt
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.ss.android.common.utility.extension.toFlag
import com.ss.android.common.utility.utils.CurrentTimeProvider
import com.ss.commonbusiness.context.track.EventTracker
import com.ss.commonbusiness.context.track.IntroductionHelper
import logging.AppLogger

/**
 * 快速解题结果页埋点
 */
class MachineSolvingTracker(
    var trackContext: TrackContext?,
    val traceId: String?
) {
    var lastEventTime: Long = 0
    /**
     * Page start in CurrentTimeProvider milliseconds; trackResultConsume reports now minus this
     * value as whole seconds.
     */
    var pageStartTime: Long = 0

    var questionId: String = ""
    /**
     * While this is null, trackQuestionResult returns at once, without counting a retry or
     * reporting anything.
     */
    var questionStartTime: Long? = null
    /**
     * Counts every trackQuestionResult call that gets past the start-time check, including failed
     * and cached responses.
     */
    var retryCount: Int = 0
    /**
     * Entries are created either on load or on first render, and are replaced as a whole on each
     * update.
     */
    val answerRecords: MutableMap<Long, AnswerVisitRecord> = mutableMapOf() // Key: AnswerId
    /**
     * Solution ids already sent by trackSolvingRatingOnce, so that its impression fires at most
     * once per id for this tracker.
     */
    val reportedSolutionIds: HashSet<Long> = HashSet()

    var ocrSubject: String = ""

    /**
     * Every answer in one response gets the same costTime, measured from questionStartTime to now;
     * a null question yields a single failed load event.
     */
    fun trackQuestionResult(logId: String?, trigger: Trigger?, question: Question?, isFromCache: Boolean) {
        val now = CurrentTimeProvider.currentTimeMillis()
        val questionStartTime = this.questionStartTime ?: return
        retryCount++
        val costTime = now - questionStartTime
        if (question == null) {
            // 请求失败
            trackResultPageLoad(null, costTime, "load", false, false, isFromCache)
            return
        }
        // Only solution types 1 and 2 (ai and cache in toSolutionTrackType) that have answer
        // content are considered; if solutions is null, the call returns with the retry already
        // counted.
        val allTextBasedSolutions = question.solutions?.filter { it.solutionType in listOf(1, 2) && SolutionTextHelper.hasAnswerContent(it) } ?: return
        allTextBasedSolutions.forEach { solution ->
            solution.answerExts?.filterNotNull()?.forEach { answer ->
                if (isAnswerLoaded(answer).not()) { // 防重，记录过后就不重复Track了
                    if (answer != null) {
                        // 记录加载
                        answerRecords[answer.answerID] =
                            AnswerVisitRecord(
                                answerId = answer.answerID,
                                loadedTime = CurrentTimeProvider.currentTimeMillis(),
                                renderedTime = null,
                                lastVisitStartTime = null,
                                isAd = SolutionTextHelper.isNonAdAnswer(answer).not(),
                                fromCache = isFromCache
                            )
                    }
                    // 直接上报加载埋点
                    trackResultPageLoad(solution, costTime, "load", true, SolutionTextHelper.isNonAdAnswer(answer).not(), isFromCache)

                    // 重试事件埋点，缓存结果不上报
                    if (trigger != null && isFromCache.not()) {
                        // Sent once for each newly loaded answer, and only for network results
                        // that came with a trigger.
                        EventTracker.trackEvent("question_result_back", trackContext, LogParams().apply {
                            put("question_id", questionId)
                            put("solution_id", solution.formatSolutionId())
                            put("answer_id", answer.answerID)
                            put("log_id", logId ?: "")
                            put("trace_id", traceId ?: "")
                            put("trigger", trigger.value)
                            // The first counted response reports "0"; a second response carrying a
                            // trigger reports "1".
                            put("retry_count", (retryCount - 1).toString())
                            put("solution_type", solution.toSolutionTrackType())
                            put("is_introduction", IntroductionHelper.isIntroduction(questionId))
                        })
                    }
                }
            }
        }
    }

    // 单条答案文本渲染耗时
    fun trackAnswerRender(solution: Solution?, answer: AnswerExt?, isSuccess: Boolean, isAd: Boolean) {
        // 一个AnswerId只记录一次渲染，避免重复触发
        val isAlreadyRendered = answer?.let { answerRecords[it.answerID]?.renderedTime != null } ?: false
        // A null answer is not treated as rendered, but the renderedTime lookup below then returns
        // early, so nothing is reported for it.
        if (isAlreadyRendered) return

        // 标记AnswerId已经渲染过
        if (answer != null) {
            // Existing loadedTime and fromCache values are kept. If the answer was never loaded,
            // the new record has a null loadedTime, so no render event follows.
            val now = CurrentTimeProvider.currentTimeMillis()
            // 真正的进入答案页面的时间
            putAnswerRecord(answerId = answer.answerID, renderedTime = now, lastVisitStartTime = now, isAd = SolutionTextHelper.isNonAdAnswer(answer).not())
        }

        // Pair of (renderedTime, loadedTime) for this answer.
        val renderedTime = answer?.let { option -> answerRecords[option.answerID]?.let { it.renderedTime to it.loadedTime } } ?: return
        val costTime = renderedTime.run {
            if (first == null || second == null) {
                return@run null
            }
            // With loadedTime 1000 and renderedTime 1350, the render event reports 350.
            return@run first!! - second!!
        }

        if (costTime != null) {
            // A cache flag does not suppress render events; trackResultPageLoad drops only cached
            // load events.
            val isFromCache = answer?.let { answerRecords[it.answerID]?.fromCache } ?: false
            trackResultPageLoad(solution, costTime, "render", isSuccess, isAd, isFromCache)
        }
    }

    /**
     * Sends a click every time it is called, using buttonType as the action; there is no dedupe.
     */
    fun trackSolvingRating(solutionId: Long, answerType: String, buttonType: String) {
        val pairs = mapOf(
            "item_type" to "solving_rating",
            "answer_type" to answerType,
            "question_id" to questionId,
            "solution_id" to solutionId,
            "ocr_subject" to ocrSubject
        )
        TrackUtils.trackClick(trackContext, action = buttonType, item = pairs)
    }

    fun trackSolvingRatingOnce(solutionId: Long, answerType: String) {
        val pairs = mapOf(
            "item_type" to "solving_rating",
            "answer_type" to answerType,
            "question_id" to questionId,
            "solution_id" to solutionId,
            "ocr_subject" to ocrSubject
        )
        // The check runs after the map is built, but before anything is sent.
        if (reportedSolutionIds.contains(solutionId)) {
            return
        }
        reportedSolutionIds.add(solutionId)

        TrackUtils.trackImpression(trackContext, scene = pairs)
    }

    /**
     * 上报result_page_show事件
     */
    fun trackResultPageShow() {
        EventTracker.trackEventPairs(
            "result_page_show", trackContext,
            arrayOf(
                "question_id" to questionId,
                "is_introduction" to IntroductionHelper.isIntroduction(questionId)
            ),
            false
        )
    }

    /**
     * 结果页消费耗时
     */
    fun trackResultConsume(question: Question?, solution: Solution?, answer: AnswerExt?) {
        // Elapsed time from pageStartTime to now, in milliseconds.
        val pageDuration = CurrentTimeProvider.currentTimeMillis() - pageStartTime
        // Set only for a non-ad answer whose lastVisitStartTime is strictly later than
        // renderedTime. trackAnswerRender sets both to the same instant, so the first visit alone
        // yields no detail_duration.
        val detailDuration = (answer?.let {
            val answerRecord = answerRecords[it.answerID]
            if (answerRecord?.isAd == false) {
                val now = CurrentTimeProvider.currentTimeMillis()
                if (answerRecord.lastVisitStartTime != null &&
                    answerRecord.renderedTime != null &&
                    answerRecord.lastVisitStartTime > answerRecord.renderedTime) {
                    now - answerRecord.lastVisitStartTime
                } else null
            } else null
        })
        EventTracker.trackEvent("result_consume", trackContext, LogParams().apply {
            put("question_id", questionId)
            put("is_introduction", IntroductionHelper.isIntroduction(questionId))
            solution?.toSolutionTrackType()?.let { put("type", it) }
            // The index is omitted when the question or solution is null, or when the solution is
            // not found (-1).
            indexOfSolution(question, solution).run { if (this > -1) this else null }?.let { put("index", it) }
            // Integer division truncates the value, so 2999 ms becomes "2".
            put("duration", "${pageDuration / 1000}")
            detailDuration?.let { put("detail_duration", "${it / 1000}") }
            solution?.formatSolutionId()?.let { put("solution_id", it) }
            answer?.answerID?.toString()?.let { put("answer_id", it) }
            // True only for a non-ad answer that has a renderedTime; ads always report false.
            put("is_loaded", isAnswerRendered(answer).toFlag())
        })
    }

    /**
     * 结果页-答案图片点击
     */
    fun trackPhotoDetails(question: Question?, solution: Solution?, answer: AnswerExt?, imgId: String, imageSource: ImageSource) {
        val now = CurrentTimeProvider.currentTimeMillis()
        EventTracker.trackEvent("result_photo_details", trackContext, LogParams().apply {
            put("question_id", questionId)
            put("is_introduction", IntroductionHelper.isIntroduction(questionId))
            indexOfSolution(question, solution).run { if (this > -1) this else null }?.let { put("index", it) }
            put("img_id", imgId)
            put("type", imageSource.value)
            solution?.toSolutionTrackType()?.let { put("solution_type", it) }
            solution?.formatSolutionId()?.let { put("solution_id", it) }
            answer?.answerID?.toString()?.let { put("answer_id", it) }
        })
    }

    /**
     * 结果页-答案图片退出点击
     */
    fun trackPhotoDetailsLeft(question: Question?, solution: Solution?, answer: AnswerExt?, imgId: String, imageSource: ImageSource, duration: Long) {
        EventTracker.trackEvent("result_photo_details_left", trackContext, LogParams().apply {
            put("question_id", questionId)
            indexOfSolution(question, solution).run { if (this > -1) this else null }?.let { put("index", it) }
            put("img_id", imgId)
            put("type", imageSource.value)
            // The caller's duration is sent unchanged, whereas result_consume converts its
            // duration to seconds.
            put("duration", "$duration")
            solution?.toSolutionTrackType()?.let { put("solution_type", it) }
            solution?.formatSolutionId()?.let { put("solution_id", it) }
            answer?.answerID?.toString()?.let { put("answer_id", it) }
            put("is_introduction", IntroductionHelper.isIntroduction(questionId))
        })
    }

    /**
     * 结果页加载耗时，process为load（答案加载）或render（答案文案渲染）
     */
    fun trackResultPageLoad(solution: Solution?, duration: Long, process: String, isSuccess: Boolean, isAd: Boolean, fromCache: Boolean) {
        // duration: load为发起请求到答案加载的耗时，render为答案加载到渲染的耗时
        if (fromCache && process == "load") {
            // Cached load events are dropped here, but cached render events still pass through.
            AppLogger.instance.d("MachineSolvingTracker", "ignored from cache")
            return
        }
        EventTracker.trackEvent("result_page_load", trackContext, LogParams().apply {
            // Milliseconds as passed in by the caller, with no conversion.
            put("duration", duration)
            put("process", process)
            put("status", if (isSuccess) "success" else "fail")
            put("question_id", questionId)
            solution?.formatSolutionId()?.let { put("solution_id", it) }
            solution?.toSolutionTrackType()?.let { tabType -> put("tab_type", tabType) }
            put("is_ad", isAd.toFlag())
        })
    }

    /**
     * 上报点击刷新事件
     */
    fun trackRefreshClick(solution: Solution?) {
        EventTracker.trackEvent("result_refresh_click", trackContext, LogParams().apply {
            put("question_id", questionId)
            // Falls back to "all" when the solution is null or has an unmapped type.
            put("tab_type", solution?.toSolutionTrackType() ?: "all")
        })
    }

    /**
     * A null answer counts as not loaded.
     */
    private fun isAnswerLoaded(answer: AnswerExt?): Boolean {
        if (answer == null) return false
        return answerRecords[answer.answerID]?.loadedTime != null
    }

    private fun isAnswerRendered(answer: AnswerExt?): Boolean {
        return answer?.let {
            val record = answerRecords[it.answerID]
            // Ad answers never count as rendered, even when they have a renderedTime.
            record != null && !record.isAd && record.renderedTime != null
        } ?: false
    }

    /**
     * A null timestamp argument keeps the stored value, and isAd is always overwritten. loadedTime
     * and fromCache are copied from the old record; fromCache defaults to false for a new one.
     */
    private fun putAnswerRecord(answerId: Long, renderedTime: Long?, lastVisitStartTime: Long?, isAd: Boolean) {
        val record = answerRecords[answerId]
        answerRecords[answerId] = AnswerVisitRecord(answerId = answerId,
            loadedTime = record?.loadedTime,
            renderedTime = renderedTime ?: record?.renderedTime,
            lastVisitStartTime = lastVisitStartTime ?: record?.lastVisitStartTime,
            isAd = isAd,
            fromCache = record?.fromCache ?: false
        )
    }

    /**
     * Immutable snapshot; updates replace the whole map entry instead of mutating fields.
     */
    data class AnswerVisitRecord(
        val answerId: Long,
        val loadedTime: Long?, // answer文案加载终点，首次触发
        val renderedTime: Long?, // answer文案渲染终点，首次触发
        val lastVisitStartTime: Long?, // 某个答案页开始访问时间
        val isAd: Boolean,
        val fromCache: Boolean
    )

    /**
     * The value is sent as the trigger parameter of question_result_back.
     */
    enum class Trigger(val value: String) {
        TIMER("timer"),
        FRONTIER("frontier")
    }

    /**
     * The value strings are what events send; toSolutionTrackType maps numeric solution types onto
     * these.
     */
    enum class SolutionTrackType(val value: String) {
        AI("ai"),
        SEARCH("cache"),
        UGC("ugc"),
        CROWD("tutor")
    }

    /**
     * The value is sent as the type parameter of the photo events.
     */
    enum class ImageSource(val value: String) {
        QUESTION("question"),
        ANSWER("answer"),
        EXPLANATION("explanation");
    }

    companion object {
        private fun Solution?.formatSolutionId(): String? {
            return this?.solutionID?.toString()
        }

        private fun Solution?.toSolutionTrackType(): String? {
            // A null solution, a null type, or a type outside 1–4 yields null, which callers use
            // to leave the field out.
            return when (this?.solutionType ?: return null) {
                1 -> SolutionTrackType.AI.value
                3 -> SolutionTrackType.CROWD.value
                2 -> SolutionTrackType.SEARCH.value
                4 -> SolutionTrackType.UGC.value
                else -> null
            }
        }

        private fun indexOfSolution(questionDetail: Question?, solution: Solution?): Int {
            // Position of the first solution whose solutionID equals the given one; -1 when the
            // question, its solutions or a match is missing.
            val index = questionDetail?.solutions?.withIndex()?.firstOrNull { it.value.solutionID == solution?.solutionID }?.index
            return index ?: -1
        }
    }
}
