/*
 * Hosts a quiz detail web page and answers the local events it sends through a bridge: exit
 * requests, reports of the page's UI state, and requests to open a tutor chat input for one
 * question. Each event's JSON is parsed field by field through chained GMResult steps, so the
 * first bad field stops parsing, is reported with its reason, and makes the bridge answer with an
 * error. Parsed UI state is stored on the host activity and reset to null when the page is
 * reinitialised, when the fragment is shown again and when its view is destroyed. Tutor requests
 * drive a QuizTutorInputController that exists only between onViewCreated and onDestroyView; it
 * loads drafts kept in a fragment-owned DraftStore and calls back into this fragment to track a
 * submission and open a tutor dialog.
 */
package com.pribelor.business.quiz.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.chatinput.core.ChatInputVoiceHostState
import app.chatinput.config.ChatInputDraft
import app.chatinput.config.ChatInputSubmission
import com.pribelor.common.business.chatinput.model.PresentationState
import app.chatinput.config.hasVoiceContent
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.welsato.common.track.CommonEventTracker
import com.ss.android.business.web.bridge.single.AsyncBridgeMethod
import com.ss.android.business.web.bridge.single.AsyncSendLocalEventBridge
import com.ss.android.business.web.page.SparkContainerFragment
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.keyboard.KeyBoardDetectorCompat
import com.ss.android.common.utility.model.GMResult
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.service.ppl.ObleLiaEvent
import oblelia.PPLServiceProxy
import jsbridge.JsBridge
import logging.Logger
import spark.bridge.LynxCallback
import track.EventSink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal

/**
 * Depends on being hosted by QuizDetailActivity: the route quiz id, exit handling and stored UI
 * state all come from casting activity, and under any other host they yield an empty id, a refused
 * exit, or no change.
 */
class QuizDetailFragment : SparkContainerFragment() {
    /**
     * Non-null only while the view exists: created in onViewCreated and cleared in onDestroyView,
     * so an open_tutor event arriving outside that window is refused as an unavailable controller.
     */
    internal var tutorInputController: QuizTutorInputController? = null
    /**
     * Held by the fragment rather than the controller, so the same store instance is handed to
     * every controller this fragment creates and outlives any single view.
     */
    private val draftStore = DraftStore()

    companion object {

    }

    /**
     * Falls back to an empty string when the host is not QuizDetailActivity or the fragment is
     * detached; the quiz_ui_state and open_tutor handlers require the page's id to equal this
     * value exactly.
     */
    fun getQuizId(): String = (activity as? QuizDetailActivity)?.quizId ?: ""

    /**
     * The bridge is given the fragment's lifecycleScope, whose coroutines are cancelled when the
     * fragment is destroyed.
     */
    private val bridgeService = AsyncSendLocalEventBridge(
        object : AsyncBridgeMethod {
            override suspend fun handle(
                context: IBridgeContext,
                type: String,
                json: String
            ): BridgeResult {
                // Dispatches on the event type string. Each branch parses first and touches the
                // activity or controller only after parsing succeeds, so malformed input changes
                // nothing; the page gets a generic error message while the precise reason goes
                // only to StabilityErrorReporter.
                return when (type) {
                    "quiz_exit_request" -> {
                        // Maps the required action field onto QuizExitAction; the comparison is
                        // exact and case-sensitive, so {"action":"Back"} fails just like an
                        // unknown value.
                        val action = when (
                            val result = JsonFieldParser.parseJsonObject(json).flatMap { map ->
                                JsonFieldParser.parseNonEmptyString("action", map).flatMap { value ->
                                    when (value) {
                                        "back" -> GMResult.Ok(QuizExitAction.BACK)
                                        "exit" -> GMResult.Ok(QuizExitAction.EXIT)
                                        "done" -> GMResult.Ok(QuizExitAction.DONE)
                                        else -> GMResult.Err("action is unsupported")
                                    }
                                }
                            }
                        ) {
                            is GMResult.Ok -> result.data
                            is GMResult.Err -> {
                                // The return leaves handle itself, not just the when, so no exit
                                // is attempted for a request that failed to parse.
                                StabilityErrorReporter.reportStabilityError("quiz_exit_request", type, result.error)
                                return BridgeResult.createErrorResult("Invalid quiz exit request")
                            }
                        }
                        // Main.immediate runs the block at once when already on the main thread
                        // and otherwise switches to it, because the activity call touches UI
                        // state.
                        withContext(Dispatchers.Main.immediate) {
                            // Evaluates to false both when the host is not QuizDetailActivity and
                            // when tryExitQuiz declines, and both cases reach the page as the same
                            // invalid-request error.
                            val handled = (activity as? QuizDetailActivity)?.tryExitQuiz(action) == true
                            if (handled) {
                                BridgeResult.createSuccessResult()
                            } else {
                                BridgeResult.createErrorResult("Invalid quiz exit request")
                            }
                        }
                    }

                    "quiz_ui_state" -> {
                        // Read once before parsing; an event whose quiz_id differs, such as a late
                        // one from a page for another quiz, is refused instead of overwriting this
                        // quiz's state.
                        val expectedQuizId = getQuizId()
                        val state =
                            when (
                                val result = JsonFieldParser.parseJsonObject(json).flatMap { map ->
                                    JsonFieldParser.parseNonEmptyString("quiz_id", map).flatMap { quizId ->
                                        if (quizId != expectedQuizId) {
                                            // The id check comes before any other field is
                                            // examined, so a mismatched id is the reported reason
                                            // even when later fields are also bad.
                                            GMResult.Err("quiz_id does not match current route")
                                        } else {
                                            // The session id and current question id are read
                                            // through parseOptionalRequiredString, and phase must
                                            // then be exactly completed, preview or question.
                                            JsonFieldParser.parseOptionalRequiredString("quiz_session_id", map).flatMap { quizSessionId ->
                                                JsonFieldParser.parseOptionalRequiredString("current_question_id", map).flatMap { currentQuestionId ->
                                                    JsonFieldParser.parseNonEmptyString("phase", map).flatMap { phase ->
                                                        when (phase) {
                                                            "completed" -> GMResult.Ok(QuizUIPhase.COMPLETED)
                                                            "preview" -> GMResult.Ok(QuizUIPhase.PREVIEW)
                                                            "question" -> GMResult.Ok(QuizUIPhase.QUESTION)
                                                            else -> GMResult.Err("phase is unsupported")
                                                        }
                                                    }.flatMap { phaseValue ->
                                                        JsonFieldParser.parseOptionalObject("tracking", map).flatMap { trackingMap ->
                                                            if (trackingMap == null) {
                                                                // An absent tracking object is allowed and yields
                                                                // null tracking; when it is present, each of its
                                                                // four string fields goes through
                                                                // parseOptionalString.
                                                                GMResult.Ok(null)
                                                            } else {
                                                                JsonFieldParser.parseOptionalString("query_source", trackingMap).flatMap { querySource ->
                                                                    JsonFieldParser.parseOptionalString("content_type", trackingMap).flatMap { contentType ->
                                                                        JsonFieldParser.parseOptionalString(
                                                                            "pitch_subject",
                                                                            trackingMap
                                                                        ).flatMap { pitchSubject ->
                                                                            JsonFieldParser.parseOptionalString(
                                                                                "intention_type",
                                                                                trackingMap
                                                                            ).map { intentionType ->
                                                                                QuizTrackingState(
                                                                                    querySource = querySource,
                                                                                    contentType = contentType,
                                                                                    pitchSubject = pitchSubject,
                                                                                    intentionType = intentionType
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }.flatMap { tracking ->
                                                            JsonFieldParser.parseOptionalObject("preview_scroll", map).flatMap { previewMap ->
                                                                if (previewMap == null) {
                                                                    // Like tracking, preview_scroll may be omitted
                                                                    // entirely, giving a null previewScroll; once
                                                                    // present, every one of its fields is checked and
                                                                    // any failure rejects the whole event.
                                                                    GMResult.Ok(null)
                                                                } else {
                                                                    // should_report must exist and be a JSON boolean;
                                                                    // opt returns the raw value, so the string "true" or
                                                                    // the number 1 fails the cast and produces the
                                                                    // not-a-boolean error.
                                                                    val shouldReportResult: GMResult<Boolean, String> = if (!previewMap.has("should_report")) {
                                                                        GMResult.Err("should_report is missing")
                                                                    } else {
                                                                        val shouldReportValue = previewMap.opt("should_report") as? Boolean
                                                                        if (shouldReportValue != null) {
                                                                            GMResult.Ok(shouldReportValue)
                                                                        } else {
                                                                            GMResult.Err("should_report is not a boolean")
                                                                        }
                                                                    }
                                                                    // device_height, content_height, content_offsety and
                                                                    // content_view_ratio each go through
                                                                    // parseNonNegativeInt, in that order, before the
                                                                    // timestamp is examined.
                                                                    shouldReportResult.flatMap { shouldReport ->
                                                                        JsonFieldParser.parseNonNegativeInt(
                                                                            "device_height",
                                                                            previewMap
                                                                        ).flatMap { deviceHeight ->
                                                                            JsonFieldParser.parseNonNegativeInt(
                                                                                "content_height",
                                                                                previewMap
                                                                            ).flatMap { contentHeight ->
                                                                                JsonFieldParser.parseNonNegativeInt(
                                                                                    "content_offsety",
                                                                                    previewMap
                                                                                ).flatMap { contentOffsetY ->
                                                                                    JsonFieldParser.parseNonNegativeInt(
                                                                                        "content_view_ratio",
                                                                                        previewMap
                                                                                    ).flatMap { contentViewRatio ->
                                                                                        if (contentViewRatio > 100) {
                                                                                            // content_view_ratio is accepted only up to 100
                                                                                            // inclusive: 100 passes, 101 fails here.
                                                                                            GMResult.Err("content_view_ratio is out of range")
                                                                                        } else {
                                                                                            // The timestamp is read as a BigDecimal so range and
                                                                                            // fraction are checked exactly before converting.
                                                                                            // Worked cases: 1700000000000 and 1700000000000.0
                                                                                            // pass, since stripTrailingZeros leaves a
                                                                                            // non-positive scale; 1700000000000.5 has scale 1
                                                                                            // and fails; zero and negatives fail the first test;
                                                                                            // anything above MAX_LONG_VALUE fails the second.
                                                                                            JsonFieldParser.parseFiniteNumber(
                                                                                                "preview_started_at_ms",
                                                                                                previewMap
                                                                                            ).flatMap { previewStartedAtMs ->
                                                                                                if (
                                                                                                    previewStartedAtMs <= BigDecimal.ZERO ||
                                                                                                    previewStartedAtMs > JsonFieldParser.MAX_LONG_VALUE ||
                                                                                                    previewStartedAtMs.stripTrailingZeros().scale() > 0
                                                                                                ) {
                                                                                                    GMResult.Err("preview_started_at_ms must be a positive Long")
                                                                                                } else {
                                                                                                    // toLong is exact here because the value has just
                                                                                                    // been shown to be a whole number no larger than
                                                                                                    // MAX_LONG_VALUE.
                                                                                                    GMResult.Ok(previewStartedAtMs.toLong())
                                                                                                }
                                                                                            }.map { previewStartedAtMs ->
                                                                                                QuizPreviewScrollState(
                                                                                                    deviceHeight,
                                                                                                    contentHeight,
                                                                                                    contentOffsetY,
                                                                                                    previewStartedAtMs,
                                                                                                    contentViewRatio,
                                                                                                    shouldReport
                                                                                                )
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }.map { previewState ->
                                                                QuizUIState(
                                                                    quizID = quizId,
                                                                    quizSessionID = quizSessionId,
                                                                    currentQuestionID = currentQuestionId,
                                                                    phase = phaseValue,
                                                                    tracking = tracking,
                                                                    previewScroll = previewState
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            ) {
                                is GMResult.Ok -> result.data
                                is GMResult.Err -> {
                                    // Any error from the chain, including a quiz_id mismatch, is
                                    // reported under the quiz_ui_state label and returns before
                                    // the assignment, so the previously stored state stays in
                                    // place.
                                    StabilityErrorReporter.reportStabilityError("quiz_ui_state", type, result.error)
                                    return BridgeResult.createErrorResult("Invalid quiz UI state")
                                }
                            }
                        (activity as? QuizDetailActivity)?.quizState = state
                        // Success means only that the payload parsed; the assignment just above
                        // does nothing when the host is not QuizDetailActivity.
                        BridgeResult.createSuccessResult()
                    }

                    "open_tutor" -> {
                        // Captured before parsing, but unlike quiz_ui_state the id comparison runs
                        // only after the whole payload has parsed, so a malformed field is
                        // reported ahead of a route mismatch.
                        val expectedQuizId = getQuizId()
                        val params = when (
                            val result = JsonFieldParser.parseJsonObject(json).flatMap { map ->
                                JsonFieldParser.parseNonEmptyString("QuizSessionID", map).flatMap { quizSessionId ->
                                    JsonFieldParser.parseNonEmptyString("QuizID", map).flatMap { quizId ->
                                        JsonFieldParser.parseNonEmptyString("QuestionID", map).flatMap { questionId ->
                                            val fullyRank = if (map.has("fully_rank") && !map.isNull("fully_rank")) {
                                                // fully_rank is optional: when missing or JSON null
                                                // it becomes null, otherwise it must pass
                                                // parseNonNegativeInt, and a failure there fails the
                                                // whole request.
                                                JsonFieldParser.parseNonNegativeInt("fully_rank", map).map { value -> value }
                                            } else {
                                                GMResult.Ok(null)
                                            }
                                            // The four tracking strings are read leniently with
                                            // opt and a cast: a missing key or a value of another
                                            // type, such as a number, just becomes null instead of
                                            // an error.
                                            fullyRank.flatMap { fullyRankValue ->
                                                GMResult.Ok(
                                                    QuizTutorParams(
                                                        quizSessionID = quizSessionId,
                                                        quizID = quizId,
                                                        questionID = questionId,
                                                        querySource = map.opt("query_source") as? String,
                                                        contentType = map.opt("content_type") as? String,
                                                        pitchSubject = map.opt("pitch_subject") as? String,
                                                        intentionType = map.opt("intention_type") as? String,
                                                        fullyRank = fullyRankValue
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }.flatMap { parsed ->
                                if (parsed.quizID != expectedQuizId) {
                                    // The page sends its ids under capitalised keys here (QuizID),
                                    // unlike the quiz_id key used by quiz_ui_state.
                                    GMResult.Err("QuizID does not match current route")
                                } else {
                                    GMResult.Ok(parsed)
                                }
                            }
                        ) {
                            is GMResult.Ok -> result.data
                            is GMResult.Err -> {
                                // Reported under quiz_open_tutor rather than the event type, and
                                // the controller is not touched.
                                StabilityErrorReporter.reportStabilityError("quiz_open_tutor", type, result.error)
                                return BridgeResult.createErrorResult("Invalid quiz tutor context")
                            }
                        }
                        // Switches to the main thread because the controller and its ChatInputView
                        // are changed directly below.
                        withContext(Dispatchers.Main.immediate) {
                            // Copied to a local because a mutable property cannot be smart-cast
                            // after a null check.
                            val controller = tutorInputController
                            if (controller == null) {
                                StabilityErrorReporter.reportStabilityError(
                                    "quiz_open_tutor",
                                    type,
                                    "input controller is unavailable"
                                )
                                // Same message as a parse failure, so the page cannot tell the two
                                // apart; only the stability report holds the real reason.
                                BridgeResult.createErrorResult("Invalid quiz tutor context")
                            } else {
                                // 输入框此前未展示时才上报展示埋点
                                val shouldTrackShow = controller.currentParams == null ||
                                    controller.inputView.visibility != View.VISIBLE
                                // Must stay after shouldTrackShow, which reads currentParams. The
                                // old params are dropped before the stored draft is pushed into
                                // the view and the new params are set only afterwards, so during
                                // setText and setAttachments the controller has no active
                                // question.
                                controller.currentParams = null

                                // 切换到新的 session 时清空旧草稿
                                val drafts = controller.drafts
                                val sessionId = params.quizSessionID
                                val previousSessionId = drafts.currentSessionId
                                // Only a change between two known sessions clears drafts: with
                                // previous s1 and new s2 every stored draft is dropped, while a
                                // first open (previous null) or a reopen within s1 keeps them.
                                if (previousSessionId != null && previousSessionId != sessionId) {
                                    drafts.drafts.clear()
                                }
                                // Recorded even on the first open, so the next different session
                                // id triggers the clear above and openQuizObleLia can check that a
                                // sent draft belongs to this session.
                                drafts.currentSessionId = sessionId

                                // The draft for this session and question is read from
                                // controller.drafts, the same object whose session id was just
                                // updated, and loaded into the input as text and attachments.
                                val draft = controller.drafts.getDraft(params.quizSessionID, params.questionID)
                                controller.inputView.setText(draft.text)
                                controller.inputView.setAttachments(draft.attachments)
                                // The new params are set only once the draft is in the view;
                                // refreshInputState, the visibility change and isTutorActive
                                // follow after that.
                                controller.currentParams = params
                                controller.refreshInputState()
                                controller.setInputVisible(true)
                                controller.isTutorActive = true
                                val inputView = controller.inputView
                                // The presentation state changes synchronously, while
                                // ChatInputShowRunnable is posted to the view's queue and runs
                                // later on the main thread, after this bridge call has returned.
                                inputView.setPresentationState(PresentationState.KEYBOARD_VISIBLE)
                                inputView.post(ChatInputShowRunnable(inputView))
                                // Uses the same query map that trackTutorSubmission starts from,
                                // so show and send events carry the same tracking fields for a
                                // question.
                                if (shouldTrackShow) {
                                    CommonEventTracker.logInputShow(
                                        activity as? EventSink,
                                        inputType = "keyboard",
                                        params = QuizDetailQueryMapper.toQueryMap(params)
                                    )
                                }
                                // Returned at once, even though part of showing the input happens
                                // only when the posted runnable runs.
                                BridgeResult.createSuccessResult()
                            }
                        }
                    }

                    else -> {
                        // Any other type, including a known one with different casing, is reported
                        // and refused.
                        StabilityErrorReporter.reportStabilityError(
                            "quiz_local_event",
                            type,
                            "unsupported local event type"
                        )
                        BridgeResult.createErrorResult("Unsupported quiz local event")
                    }
                }
            }
        },
        lifecycleScope
    )

    /**
     * Exposes the bridge object to the Spark container as the LynxCallback this override returns.
     */
    override fun getSparkParams(): LynxCallback = bridgeService

    override fun fragmentLayoutId(): Int = R.layout.fragment_quiz_detail

    /**
     * Builds the controller after super so the layout's views exist, passing the fragment-owned
     * draftStore and two method references as callbacks for submission tracking and dialog
     * opening.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inputView = view.findViewById<ChatInputView>(R.id.quizTutorInputView)
        val outsideTouchView = view.findViewById<View>(R.id.quizTutorOutsideTouchView)
        tutorInputController = QuizTutorInputController(
            this,
            inputView,
            outsideTouchView,
            draftStore,
            ::trackTutorSubmission,
            ::openQuizObleLia
        )
    }

    /**
     * Logs a send_message click for a draft: the question's query map is copied into a mutable map
     * and extended with the trimmed text, the attachment count as image_cnt and whether the draft
     * holds voice content. With a host that is not an EventSink the tracker receives null as its
     * page.
     */
    private fun trackTutorSubmission(params: QuizTutorParams, draft: ChatInputDraft) {
        val trackPage = activity as? EventSink
        val text = draft.text
        val imageCount = draft.attachments.size
        val voiceContent = draft.hasVoiceContent()
        val eventParams = QuizDetailQueryMapper.toQueryMap(params).toMutableMap()
        eventParams["query_text"] = text.trim()
        eventParams["image_cnt"] = imageCount
        eventParams["is_have_voice_content"] = voiceContent
        CommonEventTracker.logClickButton(
            trackPage,
            eventName = "send_message",
            buttonType = "keyboard",
            extra = eventParams
        )
    }

    /**
     * Opens the tutor dialog for a submission. Guards run before any side effect: a blank trimmed
     * text with no images, or a fragment manager whose state is already saved (where commitNow
     * throws), ends the call with the draft and any existing dialog untouched. Text "  " with one
     * image passes and sends an empty string.
     */
    private fun openQuizObleLia(params: QuizTutorParams, submission: ChatInputSubmission) {
        val text = submission.text.trim()
        if (text.isBlank() && submission.imageResources.isEmpty()) return
        val fm = childFragmentManager
        if (fm.isStateSaved) return
        val images = submission.imageResources
        // Mapping runs inside try so any Throwable from building the JSON or resolving image URLs
        // becomes an Err instead of escaping.
        val eventDataResult: GMResult<JSONObject, Throwable> = try {
            run mapping@{
                val eventData = JSONObject().apply {
                    put("QuizSessionID", params.quizSessionID)
                    put("QuizID", params.quizID)
                    put("QuestionID", params.questionID)
                }
                // resource is added only when there are images; each image goes through
                // buildImageResourceJson with the Gecko local-URL resolver, and the first failure
                // returns from the labelled run, so one bad image cancels the whole send rather
                // than sending fewer images.
                if (images.isNotEmpty()) {
                    val resources = JSONArray()
                    for (image in images) {
                        when (
                            val result = JsonFieldParser.buildImageResourceJson(
                                image,
                                GeckoDelegate::toAvailableLocalImageResourceUrl
                            )
                        ) {
                            is GMResult.Ok -> resources.put(result.data)
                            is GMResult.Err -> return@mapping GMResult.Err(result.error)
                        }
                    }
                    eventData.put("resource", resources)
                }
                GMResult.Ok(eventData)
            }
        } catch (e: Throwable) {
            GMResult.Err(e)
        }
        val eventData = when (eventDataResult) {
            is GMResult.Ok -> eventDataResult.data
            is GMResult.Err -> {
                // The method returns before the old dialog is removed or the draft cleared, so the
                // input the user typed is still there after a mapping failure.
                Logger.e("QuizDetailFragment", "Quiz tutor resource mapping failed", eventDataResult.error)
                return
            }
        }

        // 添加追踪参数
        val initialParams = buildMap<String, Any> {
            // item_id repeats the quiz id; null tracking fields are skipped, so only keys with
            // values reach eventData, and fully_rank goes in as an Int rather than a string.
            put("item_id", params.quizID)
            params.querySource?.let { put("query_source", it) }
            params.contentType?.let { put("content_type", it) }
            params.pitchSubject?.let { put("pitch_subject", it) }
            params.intentionType?.let { put("intention_type", it) }
            params.fullyRank?.let { put("fully_rank", it) }
        }

        // JSONObject.put replaces a same-named key, but none of these names matches QuizSessionID,
        // QuizID, QuestionID or resource, so nothing set above is overwritten.
        for ((k, v) in initialParams) {
            eventData.put(k, v)
        }

        // 移除旧的 Fragment
        fm.findFragmentByTag("ObleLiaDialog")?.let { existing ->
            fm.beginTransaction().apply {
                remove(existing)
                // commitNow removes the existing fragment synchronously, so it is gone before
                // openObleLiaDialog runs below; this is also why the isStateSaved guard at the top
                // is needed.
                commitNow()
            }
        }

        // 当前题号未变化时，清空草稿数据、收起输入框并清空 UI
        tutorInputController?.let { controller ->
            val deliveredQuestionId = params.questionID
            // Matched only by question id: if open_tutor has since switched the input to another
            // question, nothing is cleared, so sending for q1 while currentParams holds q2 leaves
            // q2's input alone.
            controller.currentParams?.takeIf { it.questionID == deliveredQuestionId }?.let { current ->
                val drafts = controller.drafts
                // The stored draft is removed only when the drafts still belong to the sent
                // question's session; the visible input is reset either way.
                if (drafts.currentSessionId == current.quizSessionID) {
                    drafts.drafts.remove(deliveredQuestionId)
                }
                controller.resetInput(false)
                controller.inputView.clearDraft()
            }
        }

        // The dialog is shown only after the old ObleLiaDialog has been handled and the sent
        // draft has been cleared.
        PPLServiceProxy.openObleLiaDialog(
            fm,
            ObleLiaEvent.QUIZ_PRACTICE_TUTOR,
            text,
            null,
            eventData,
            params.questionID,
            null,
            null,
            null,
            "quiz_practice_free_chat"
        )
    }

    /**
     * After the base class handles the failure, the page title is cleared to an empty string.
     */
    override fun onLoadFailed(failType: String, errorMessage: String) {
        super.onLoadFailed(failType, errorMessage)
        setPageTitle("")
    }

    /**
     * Resets the stored UI state, then sends the page its initial context: safe-area heights in dp
     * and the route quiz id.
     */
    override fun onBridgeEvent(context: IBridgeContext) {
        // A detached fragment does nothing, not even the state reset.
        val activity = activity ?: return
        (activity as? QuizDetailActivity)?.quizState = null
        // Without a webView only the state reset happens and no event is sent.
        webView?.let { jsbridge ->
            val quizId = getQuizId()

            // 安全区高度由 px 转换为 dp
            val statusHeight = (ScreenUtils.getStatusBarHeight(activity) /
                BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
            // Both heights are divided by the application's density, increased by 0.5 and
            // truncated; 72 px at density 2.75 gives 26.18, plus 0.5 is 26.68, sent as 26.
            val navHeight = (ScreenUtils.getNavigationBarHeight(activity) /
                BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()

            // The payload carries type page_init_context with nested safeArea and bizData objects;
            // quiz_id is the empty string when the host is not QuizDetailActivity.
            JsBridge.sendEvent(jsbridge, "app.notifyPageRefresh", JSONObject().apply {
                put("type", "page_init_context")

                put("safeArea", JSONObject().apply {
                    put("statusBarHeight", statusHeight)
                    put("navbarHeight", navHeight)
                })
                put(
                    "bizData",
                    JSONObject().apply {
                        put("quiz_id", quizId)
                    }
                )
            })
        }

    }

    /**
     * Tears the controller down before super: tutor params are cleared, voice input is told it is
     * destroyed, listeners on the input and outside-touch view are removed, media work is
     * cancelled and observeHeightChange is called with null arguments. Drafts in draftStore are
     * not cleared, so they carry over to the next view's controller, and nulling the field makes
     * later open_tutor events fail with the unavailable-controller report.
     */
    override fun onDestroyView() {
        (activity as? QuizDetailActivity)?.quizState = null
        tutorInputController?.let { controller ->
            controller.currentParams = null
            controller.isTutorActive = false
            controller.inputView.dispatchVoiceState(ChatInputVoiceHostState.DESTROYED)
            controller.inputView.listener = null
            controller.outsideTouchView.setOnClickListener(null)
            controller.mediaHelper.cancelAll()
            // The window comes from controller.fragment.activity, which is null once the fragment
            // is detached, and then null is passed as the window as well.
            KeyBoardDetectorCompat.observeHeightChange(controller.fragment.activity?.window, null, null, null)
        }
        tutorInputController = null
        super.onDestroyView()
    }

    /**
     * Clears the stored UI state before the base class shows the fragment, so the activity holds
     * none until a new quiz_ui_state arrives.
     */
    override fun onFragmentShow() {
        (activity as? QuizDetailActivity)?.quizState = null
        super.onFragmentShow()
    }
}
