/*
 * Sends a re-ask request for an existing question and solution, using the cropped photo that has
 * already been uploaded. `submitCrop` builds the request from the intent ids and `uploadResult`,
 * then calls the service synchronously and checks that the caller is still active. On success it
 * opens the tutor process page with the new solution id. On failure it posts a toast and returns a
 * nonzero code.
 */
package com.ss.android.business.crop

import android.view.View
import app.core.base.tutor.process.ProcessEvent
import app.core.base.tutor.process.TutorRouter
import app.toast.ToastManager
import com.ss.android.common.utility.extension.ViewExtensions as ListUtils
import com.welsato.h.service.proto.Pb_I_Service
import logging.Logger
import solveapi.SolveStatusInfo as ProcessParams
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.utils.ThreadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class ReAskPhotoCropActivity : AbstractSyncPhotoCropActivity() {

    /**
     * Created on first lookup and maps a view id to the view found for it; the map holds `null`
     * entries as well as views.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private var pageInfo: PageInfo? = PageInfo.create("reask_photo_crop_page")
    /**
     * Missing intent extras fall back to 0, and that 0 is sent in the request unchanged.
     */
    private val questionId by lazy { intent.getLongExtra("question_id", 0L) }
    private val solutionId by lazy { intent.getLongExtra("solution_id", 0L) }

    /**
     * Returns 0 on success; on failure returns the service's result code, its error code, or -1.
     */
    override suspend fun submitCrop(image: String, coroutineScope: CoroutineScope): Int {
        val reAskReq = PB_QUESTION.ReAskSolutionReq()
        reAskReq.ts = System.currentTimeMillis()
        reAskReq.questionID = questionId
        reAskReq.fromSolutionID = solutionId
        val reqImg = Model_Common.Image()
        // Image metadata comes from the upload, not from the image argument, which only goes to the
        // process page. With no upload, the uri is null and both sizes are 0.
        reqImg.uri = uploadResult?.tosKey
        reqImg.width = uploadResult?.width ?: 0
        reqImg.height = uploadResult?.height ?: 0
        reAskReq.image = reqImg
        val resp = Pb_I_Service.reAskSolutionSync(reAskReq)
        // Stop here if the caller was cancelled while the request was running
        coroutineScope.coroutineContext.ensureActive()
        Logger.d("ReAskPhotoCropActivity", "resp: $resp, result: ${resp?.result}，newSolutionId: ${resp?.newSolutionID}")
        var result = 0
        // Only result 1 counts as success, so a null response or any other code goes to the
        // failure branch.
        if (resp != null && resp.result == 1) {
            // This history entry becomes the single starting event that is handed to the process
            // page.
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
                traceId,
                true
            )
        } else {
            // The failure code is chosen in order: the response's result, then `baseResp`'s error
            // code, then -1. For example, result 3 returns 3, and a null response returns -1.
            result = resp?.result?.toInt() ?: resp?.baseResp?.error?.code?.toInt() ?: -1
            // The toast goes through the UI-thread runner instead of being shown directly from
            // this suspend function.
            ThreadManager.runOnUiThread(
                ReAskFailureToast(
                    resp = resp
                )
            )
        }
        return result
    }

    override fun getCurrentPageInfo(): PageInfo? = pageInfo

    override fun setCurrentPageInfo(value: PageInfo?) {
        pageInfo = value
    }

    /**
     * Result 3 shows the not-enough-points message; any other code, or a null response, shows the
     * unstable-connection message.
     */
    class ReAskFailureToast(private val resp: PB_QUESTION.ReAskSolutionResp?) : Runnable {
        override fun run() {
            ToastManager.ToastBuilder()
                .showCommon(
                    ListUtils.getString(
                        R.string.reask_not_enough_point.takeIf { resp?.result == 3 }
                            ?: R.string.gauth_tutor_connection_unstable
                    )
                )
        }
    }

    /**
     * A `null` from `findViewById` is stored too, and because the cache check tests for `null`,
     * that id is searched again on every call.
     */
    override fun findCachedView(resId: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()
        var cacheView = viewCache!![resId]
        if (cacheView == null) {
            cacheView = findViewById(resId)
            viewCache!![resId] = cacheView
        }
        return cacheView
    }

}
