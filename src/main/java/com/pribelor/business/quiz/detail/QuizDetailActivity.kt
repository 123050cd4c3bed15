/*
 * Shows a quiz practice web page in a full-screen web activity whose fragment is a
 * QuizDetailFragment, keyed by a quiz id read from the launching intent. quizState holds the
 * current QuizUIState. Depending on the fragment's input panel and the phase, onBackPressed closes
 * the panel, forwards the back to the page, finishes, or calls tryExitQuiz. tryExitQuiz is the one
 * gated exit: it sets exiting, tracks, reports progress in the background and finishes. onCreate
 * finishes at once on an empty quiz id, and lifecycle callbacks forward to
 * ActivityLifecycleDispatcher and ActivityAgent traces.
 */
package com.pribelor.business.quiz.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.lifecycle.ActivityLifecycleDispatcher
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.melsatro.quizpractice.api.v1.QuizPracticeApi.ReportQuizPracticeProgressRequest
import com.melsatro.quizpractice.common.v1.QuizPracticeCommon.QuizProgressEvent
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.ss.android.business.web.page.FullScreenWebActivity
import com.ss.android.business.web.page.WebUrls
import com.ss.android.business.web.wrapper.WebConfig
import com.ss.android.common.utility.edgetoedge.SystemBarStyle
import com.ss.android.common.utility.edgetoedge.setSystemBarStyles
import com.ss.android.common.utility.requester.ServerRequester
import jsbridge.JsBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import logging.Logger
import app.toast.ToastManager

class QuizDetailActivity : FullScreenWebActivity() {
    /**
     * Views found by findCachedView, keyed by id; only non-null results are stored.
     */
    private val viewCache12: MutableMap<Int, View> = LinkedHashMap()
    private var pageInfo: PageInfo = PageInfo.create("quiz_exercise_page")
    override fun getCurrentPageInfo(): PageInfo {
        return pageInfo
    }

    public override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        // A null argument is ignored, so the previous page info stays in place.
        pageInfo?.let { this.pageInfo = it }
    }

    /**
     * The intent extra wins over the URI query, and a blank value counts as missing. For example,
     * extra "  " with data "?quiz_id=42" gives "42"; if both are missing the result is "", which
     * onCreate treats as an invalid route.
     */
    val quizId: String by lazy {
        intent.getStringExtra(EXTRA_KEY_QUIZ_ID)?.trim()?.takeIf { str -> str.isNotEmpty() }
            ?: intent.data?.getQueryParameter("quiz_id")?.trim()?.takeIf { str -> str.isNotEmpty() }
            ?: ""
    }

    /** 当前 Quiz 状态，onBackPressed 读取。 */
    var quizState: QuizUIState? = null

    /** 防重入标志。一旦触发退出，后续 tryExitQuiz 调用均忽略。 */
    var exiting: Boolean = false

    override fun getPageUrl(): String {
        return "${WebUrls.getWebBaseUrl()}gauth-webview/html/quiz-practice-detail/index.html"
    }

    /**
     * 统一的退出入口。
     *
     * 满足 [quizState] 非空、action 适用于当前 phase、
     * 且未重入。终点为 [finish]。
     *
     * @param action 本次退出的语义
     * @return true = 已执行退出；false = 未执行（不适用/状态不满足/已在退出中）
     */
    fun tryExitQuiz(action: QuizExitAction): Boolean {
        // A missing state is rejected before exiting is consulted, so no exit can happen until a
        // state exists.
        val state = quizState ?: return false
        if (exiting) return false

        // PREVIEW accepts only BACK, COMPLETED accepts EXIT or DONE, and QUESTION accepts nothing,
        // so answering can never end through this method.
        val applicable = when (state.phase) {
            QuizUIPhase.PREVIEW -> action == QuizExitAction.BACK
            QuizUIPhase.COMPLETED -> action == QuizExitAction.EXIT || action == QuizExitAction.DONE
            QuizUIPhase.QUESTION -> false
        }
        if (!applicable) return false

        // This is set before tracking, reporting and finish(), and nothing shown resets it. Every
        // later call therefore returns false, such as a second back press before the activity is
        // gone.
        exiting = true

        // Tracking — 不影响退出
        try {
            // A tracking failure is logged and swallowed, so the exit still completes.
            QuizTrackingHelper.trackQuizEvent(this, state, action)
        } catch (e: Exception) {
            Logger.e("QuizDetailActivity", "Quiz exit tracking failed", e)
        }

        // Progress EXIT
        if (state.quizSessionID != null && state.currentQuestionID != null) {
            val request = ReportQuizPracticeProgressRequest().apply {
                this.quizId = state.quizID
                this.quizSessionId = state.quizSessionID ?: ""
                this.currentQuestionId = state.currentQuestionID ?: ""
                this.event = QuizProgressEvent.QUIZ_PROGRESS_EVENT_EXIT.value
            }
            // The report runs in a new IO scope that is not bound to this activity, so it can
            // outlive finish(). Its failures are only logged.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    ServerRequester.reportQuizPracticeProgress(request)
                } catch (e: Exception) {
                    Logger.e("QuizDetailActivity", "Quiz exit progress report failed", e)
                }
            }
        }

        // The activity finishes without waiting for the progress report.
        finish()
        return true
    }

    /**
     * 系统返回键入口。
     *
     * 流程：
     *   1. Fragment 有输入面板 → 收起面板并返回
     *   2. 否则按 phase：PREVIEW → BACK；COMPLETED → EXIT；
     *      QUESTION → 通知 H5，无 WebView 时 finish；无状态时 finish
     */
    override fun onBackPressed() {
        // 1. 有面板 → 收起（同步、不动 exiting）
        val inputController = (supportFragmentManager.findFragmentById(R.id.container)
                as? QuizDetailFragment)?.tutorInputController
        // A non-null currentParams means the input panel is open. Closing it consumes the back
        // press and leaves exiting untouched, so a later back press can still exit.
        if (inputController != null && inputController.currentParams != null) {
            inputController.resetInput(true)
            return
        }
        // 2. 无面板（或本就没有） → 按 phase 尝试退出
        when (quizState?.phase) {
            // The Boolean result is ignored; when the exit is refused (for example, exiting is
            // already true), the back press does nothing.
            QuizUIPhase.PREVIEW -> tryExitQuiz(QuizExitAction.BACK)
            QuizUIPhase.COMPLETED -> tryExitQuiz(QuizExitAction.EXIT)
            QuizUIPhase.QUESTION -> {
                // 通知 H5 处理系统返回
                val webView = (supportFragmentManager.findFragmentById(R.id.container)
                        as? QuizDetailFragment)?.webView
                // While answering, the page handles back through the "androidSystemBack" event and
                // the activity stays open. Without a WebView, the activity closes.
                if (webView != null) {
                    JsBridge.sendEvent(webView, "androidSystemBack", null)
                    return
                }
                finish()
            }
            // Without any state, the activity closes directly, skipping tracking and the progress
            // report.
            null -> finish()
        }
    }

    override fun createFragment(): Fragment {
        return QuizDetailFragment()
    }

    override fun applyToolbarVisibility(showToolbar: Boolean, showStatusBar: Boolean) {
        // The arguments are ignored: the toolbar is always hidden and the status bar always shown.
        super.applyToolbarVisibility(false, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(this, savedInstanceState)
        ActivityAgent.onTrace("com.pribelor.business.quiz.detail.QuizDetailActivity", "onCreate", true)
        val invalidRoute = quizId.isEmpty()
        if (!invalidRoute) {
            // A missing memory entry becomes "", which cannot parse, so only item_id is tracked.
            val memory = WebConfig.memoryItems["quiz_practice_open_detail_memory_optimize"]
            extraTrackParams.putAll(buildRebootCompatTrackParams(memory ?: "", quizId))
        }
        // finish() is requested before super.onCreate, yet super.onCreate still runs, as Android
        // requires of every onCreate override.
        if (invalidRoute) finish()
        super.onCreate(savedInstanceState)
        if (invalidRoute) {
            StabilityErrorReporter.reportStabilityError(
                "invalid_route_param",
                "quiz_detail",
                "quiz_id is empty",
            )
            ToastManager.show(ToastManager.Config(this), getString(R.string.quiz_detail_invalid_route))
        } else {
            window.setSystemBarStyles(SystemBarStyle.auto(0, 0), SystemBarStyle.auto(0, 0), true)
        }
        ActivityAgent.onTrace("com.pribelor.business.quiz.detail.QuizDetailActivity", "onCreate", false)
    }

    /**
     * 组装 extraTrackParams：item_id 取路由 quizId；当 memory JSON 中的 quizID 与之相同时，
     * 再从其 teaParams 复制 query_source / content_type / pitch_subject / intention_type，
     * 解析不到则跳过。
     */
    private fun buildRebootCompatTrackParams(memory: String, quizId: String): Map<String, Any> {
        // item_id is always present. For example, memory
        // {"quizID":"42","teaParams":{"query_source":"a","content_type":null}} with quizId "42"
        // adds only query_source="a".
        return buildMap {
            put("item_id", quizId)

            val memoryJSON = JsonFieldParser.parseJsonObject(memory).dataOrNull ?: return@buildMap
            // quizID must be a string equal to the route id; a numeric quizID fails the cast and
            // stops the copy.
            if (memoryJSON.opt("quizID") as? String != quizId) return@buildMap

            val teaParams = memoryJSON.optJSONObject("teaParams") ?: return@buildMap
            for (key in listOf("query_source", "content_type", "pitch_subject", "intention_type")) {
                // Absent keys and JSON nulls are skipped rather than stored.
                if (teaParams.has(key) && !teaParams.isNull(key)) {
                    put(key, teaParams.opt(key))
                }
            }
        }
    }

    companion object {
        private const val EXTRA_KEY_QUIZ_ID = "quiz_id"
    }

    fun findCachedView(id: Int): View? {
        val key = id
        // A miss falls back to findViewById. A null result is not cached, so later calls look it
        // up again.
        var view = viewCache12[key]
        if (view == null) {
            view = findViewById(id)
            if (view != null) viewCache12[key] = view
        }
        return view
    }

    override fun onDestroy() {
        // Each lifecycle callback notifies ActivityLifecycleDispatcher before the superclass runs.
        ActivityLifecycleDispatcher.dispatchActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleDispatcher.dispatchActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleDispatcher.dispatchActivityResumed(this)
        ActivityAgent.onTrace("com.pribelor.business.quiz.detail.QuizDetailActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.pribelor.business.quiz.detail.QuizDetailActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityLifecycleDispatcher.dispatchActivityStarted(this)
        ActivityAgent.onTrace("com.pribelor.business.quiz.detail.QuizDetailActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.pribelor.business.quiz.detail.QuizDetailActivity", "onStart", false)
    }

    override fun onStop() {
        ActivityLifecycleDispatcher.dispatchActivityStopped(this)
        super.onStop()
        // When EnterTransitionCrashOptimizer has a context, a pre-draw pass is forced after
        // stopping, and any Throwable it raises is swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (t: Throwable) {
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.pribelor.business.quiz.detail.QuizDetailActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
