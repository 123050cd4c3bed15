/*
 * Runs the crop screen for re-asking an existing question with a newly uploaded image. The
 * question and solution ids come from the launching intent, and the image comes from the base
 * class's `uploadResult`. `requestReAskSolution` builds the request, waits for the service reply
 * and checks that the coroutine scope is still active. On result 1 it opens the tutor process page
 * for the new solution. Any other result is returned to the caller and handed to a
 * `ReAskResultTask` through `ThreadManager`. The lifecycle overrides report to
 * `ActivityLifecycleMonitor` and wrap the `super` calls in `ActivityAgent` trace start/end
 * markers.
 */
package com.ss.android.business.crop.subbusiness

import android.os.Bundle
import android.view.View

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.business.crop.AbstractSyncPhotoCropActivity
import com.ss.android.common.utility.extension.resString
import com.ss.android.common.utility.utils.ThreadManager

import monitor.ActivityLifecycleMonitor

import tutor.AskTutorRouter
import tutor.SolveStatusInfo
import tutor.SolveHistoryEntry

import logging.AppLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class ReAskPhotoCropActivity : AbstractSyncPhotoCropActivity() {
    /**
     * Checks `viewCache2` first and falls back to `findViewById` on a miss. When the view is
     * absent, the `return null` inside the lambda leaves the whole function before `getOrPut` can
     * store anything, so a missing id is looked up again on every call.
     */
    override fun findCachedViewById(id: Int): View? {
        return viewCache2.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }

    /**
     * Tracking page identity reported for this screen.
     */
    override var currentPageInfo: PageInfo = PageInfo.create("reask_photo_crop_page")

    private val viewCache2 = mutableMapOf<Int, View>()

    /**
     * Read lazily so the intent is only touched after the activity is attached. A missing extra
     * yields 0.
     */
    private val questionId: Long by lazy { intent.getLongExtra("question_id", DEFAULT_VALUE.toLong()) }

    private val solutionId: Long by lazy { intent.getLongExtra("solution_id", DEFAULT_VALUE.toLong()) }

    companion object {
        /**
         * Used as the fallback for both ids and for the image width and height when there is no
         * upload result.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleMonitor.onCreate(this, savedInstanceState)
        ActivityAgent.onTrace("com.ss.android.business.crop.subbusiness.ReAskPhotoCropActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.ss.android.business.crop.subbusiness.ReAskPhotoCropActivity", "onCreate", false)
    }

    override fun onStop() {
        ActivityLifecycleMonitor.onStop(this)
        super.onStop()
        // Only runs when the optimizer holds a context. It forces one pre-draw pass on the decor
        // view after the activity stops.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                val decorView = window.decorView
                val viewTreeObserver = decorView.viewTreeObserver
                viewTreeObserver.dispatchOnPreDraw()
            } catch (t: Throwable) {
                // The pre-draw dispatch is best effort only.
            }
        }
    }

    override fun onDestroy() {
        ActivityLifecycleMonitor.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleMonitor.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleMonitor.onResume(this)
        ActivityAgent.onTrace("com.ss.android.business.crop.subbusiness.ReAskPhotoCropActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.crop.subbusiness.ReAskPhotoCropActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityLifecycleMonitor.onStart(this)
        ActivityAgent.onTrace("com.ss.android.business.crop.subbusiness.ReAskPhotoCropActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.crop.subbusiness.ReAskPhotoCropActivity", "onStart", false)
    }

    /**
     * Only the trace agent is notified here. `ActivityLifecycleMonitor` is not called for focus
     * changes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.business.crop.subbusiness.ReAskPhotoCropActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * When `uploadResult` is null, the image is sent with a null uri and 0×0 size. The ids fall
     * back to 0 if the intent lacked them.
     */
    override fun requestReAskSolution(from: String, scope: CoroutineScope): Any? {
        val req = PB_QUESTION.ReAskSolutionReq().apply {
            ts = System.currentTimeMillis()
            this.questionID = this@ReAskPhotoCropActivity.questionId
            this.fromSolutionID = this@ReAskPhotoCropActivity.solutionId
            this.image = Model_Common.Image().apply {
                this.uri = this@ReAskPhotoCropActivity.uploadResult?.uri
                this.width = this@ReAskPhotoCropActivity.uploadResult?.width ?: DEFAULT_VALUE
                this.height = this@ReAskPhotoCropActivity.uploadResult?.height ?: DEFAULT_VALUE
            }
        }
        val resp = Pb_I_Service.reAskSolutionSync(req)
        // Throws `CancellationException` if the scope was cancelled while the call was in flight.
        // This keeps a cancelled caller from navigating or posting a result task.
        scope.coroutineContext.ensureActive()
        AppLogger.d(
            "ReAskPhotoCropActivity",
            "resp: $resp, result: ${resp?.result}，newSolutionId: ${resp?.newSolutionID}"
        )
        // 0 means the re-ask succeeded, otherwise the server result (or -1 without a response)
        return if (resp != null && resp.result == 1) {
            // The new page receives the original question id, the server's new solution id and a
            // single history event (event 1, titled with the "re-asked" string, empty text). This
            // makes the re-ask the first entry the tutor page shows.
            AskTutorRouter.gotoTutorProcessPage(
                activity = this,
                requestId = null,
                enterFrom = from,
                solveStatusInfo = SolveStatusInfo(
                    questionId = questionId,
                    solutionId = resp.newSolutionID,
                    im = false,
                    solveHistoryInfoList = arrayListOf(
                        SolveHistoryEntry(
                            PB_QUESTION.EventHistory().apply {
                                event = 1
                                eventTitle = resString(R.string.reask_status_reaksed_app)
                                eventText = ""
                            }
                        )
                    )
                ),
                hasSearchBox = hasSearchBox,
                showGlobalLoading = true
            )
            0
        } else {
            // For example, a null response returns -1, and a response with result 3 returns 3. The
            // response, possibly null, is still passed to the posted task.
            val result = resp?.result ?: -1
            ThreadManager.post(ReAskResultTask(resp))
            result
        }
    }
}
