package com.ss.android.business.crop

import android.view.View
import logging.Logger
import app.core.base.tutor.process.ProcessEvent
import app.core.base.tutor.process.ProcessParams
import app.core.base.tutor.process.TutorRouter
import app.core.base.widget.toast.CommonToast
import app.module.base.api.rpc.QuestionApi
import app.platform.util.ListUtils
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.utils.ThreadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class ReAskPhotoCropActivity : AbstractSyncPhotoCropActivity() {

    private var viewCache: HashMap<Int, View?>? = null
    private var pageInfo: PageInfo? = PageInfo.create("reask_photo_crop_page")
    /**
     * A missing extra reads as 0; the same applies to solutionId.
     */
    private val questionId by lazy { intent.getLongExtra("question_id", 0L) }
    private val solutionId by lazy { intent.getLongExtra("solution_id", 0L) }

    override suspend fun submitReAskSolution(image: String, coroutineScope: CoroutineScope): Int {
        val reAskReq = PB_QUESTION.ReAskSolutionReq()
        reAskReq.ts = System.currentTimeMillis()
        reAskReq.questionID = questionId
        reAskReq.fromSolutionID = solutionId
        val reqImg = Model_Common.Image()
        // Image metadata comes from submitJob, not from the image argument, which only goes to the
        // process page. With no submitJob, the uri is null and both sizes are 0.
        reqImg.uri = submitJob?.uri
        reqImg.width = submitJob?.width ?: 0
        reqImg.height = submitJob?.height ?: 0
        reAskReq.image = reqImg
        val resp = QuestionApi.get().reAskSolution(reAskReq)
        // Stop here if the caller was cancelled while the request was running
        coroutineScope.coroutineContext.ensureActive()
        Logger.d("ReAskPhotoCropActivity", "resp: $resp, result: ${resp?.result}，newSolutionId: ${resp?.newSolutionID}")
        // Returns 0 when the server result is 1. Any other outcome returns a non-zero code.
        var result = 0
        if (resp != null && resp.result == 1) {
            val history = PB_QUESTION.EventHistory()
            history.event = 1
            history.eventTitle = ListUtils.getString(R.string.reask_status_reaksed_app)
            history.eventText = ""
            TutorRouter.gotoTutorProcessPage(
                this,
                null,
                image,
                ProcessParams(
                    questionId,
                    resp.newSolutionID,
                    false,
                    arrayListOf(ProcessEvent(history))
                ),
                processPageExtra,
                true
            )
        } else {
            // Prefers the server's result code, then the base error code, then -1 when there is no
            // response or neither code is set.
            result = resp?.result?.toInt() ?: resp?.baseResp?.error?.code?.toInt() ?: -1
            // This suspend function may run off the main thread, so the toast is posted to the UI
            // thread.
            ThreadManager.runOnUiThread(
                ReAskFailureToast(
                    resp = resp
                )
            )
        }
        return result
    }

    override var currentPageInfo: PageInfo?
        get() = pageInfo
        set(value) {
            pageInfo = value
        }

    class ReAskFailureToast(private val resp: PB_QUESTION.ReAskSolutionResp?) : Runnable {
        override fun run() {
            CommonToast.make()
                .show(
                    ListUtils.getString(
                        R.string.reask_not_enough_point.takeIf { resp?.result == 3 }
                            ?: R.string.gauth_tutor_connection_unstable
                    )
                )
        }
    }

    override fun findViewCached(resId: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()
        // A null lookup is stored but reads back as null, so the next call queries findViewById
        // again.
        var cacheView = viewCache!![resId]
        if (cacheView == null) {
            cacheView = findViewById(resId)
            viewCache!![resId] = cacheView
        }
        return cacheView
    }

}
