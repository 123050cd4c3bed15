/*
 * Routes a user from a tutor solution either into the tutor solving room or into the re-ask flow.
 * The two open methods each build a router request, fill its extras with named values and open it.
 * launchReAsk first checks the network and shows a cancelable loading indicator. It then fetches
 * the solution on the IO dispatcher, only when no refund is known yet, alongside the user's equity
 * summary. The refund state and the remaining points decide, on the main thread, whether the
 * re-ask photo page opens at once or a dialog is shown first; RequestException marks a failed
 * response for the launch error handler.
 */
package com.pribelor.business.solving.machine

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import com.bytedance.common.utility.NetworkUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.machine.dialog.TutorReAskDialog
import com.pribelor.common.business.utility.tosimage.TosImage
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Req
import com.welsato.h.model_question.proto.MODEL_QUESTION.UserOperationGuide
import com.welsato.h.question.proto.PB_QUESTION.GetSolutionReq
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.launchUI
import com.ss.android.common.utility.extension.resString
import com.ss.android.common.utility.extension.setParams
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.commonbusiness.context.BaseActivity
import response.ResponseUtils
import toast.ToastHelper
import chatinfo.SolveStatusInfo
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import router.Router
import com.bytedance.rpc.RpcException

object TutorServiceHelper {

    /**
     * 打开 Tutor SolvingRoom
     */
    fun openTutorSolvingRoom(
        activity: BaseActivity,
        image: TosImage?,
        localCache: String?,
        chatInfoData: SolveStatusInfo,
        traceId: String?,
        isReAsk: Boolean,
        ocrSubject: String,
    ) {
        // The solving room gets its question, solution, image, trial flag, local picture path,
        // subject and trace id as extras under these string keys.
        val request = Router.buildRoute(activity, "pribelor://tutor_solving_room")
        request.extras.putExtra("question_id", chatInfoData.questionId)
        request.extras.putExtra("solution_id", chatInfoData.solutionId)
        request.extras.putExtra("key_solve_to_img", image)
        request.extras.putExtra("free_trial", chatInfoData.freeTrial)
        request.extras.putExtra("key_question_local_pic", localCache)
        request.extras.putExtra("ocr_subject", ocrSubject)
        request.extras.putExtra("trace_id", traceId)
        // The parcelable list is put into a separate Bundle, which is then merged into the extras
        // under its own key.
        val bundle = Bundle()
        bundle.putParcelableArrayList("tutor_process_init_data", chatInfoData.tutorProcessInitData)
        request.extras.putExtras(bundle)
        request.extras.putExtra("is_re_ask", isReAsk)
        request.open()
    }

    /**
     * 打开 re ask 拍题页面
     */
    fun openReAskPhotoTake(activity: Context, questionId: Long, solutionId: Long, fromSource: String, rejectType: String, retakeGuideInfo: UserOperationGuide?) {
        // Same routing pattern as the solving room; the optional guide object is passed through as
        // given, including null.
        val request = Router.buildRoute(activity, "pribelor://reask_photo_take_page")
        request.extras.putExtra("question_id", questionId)
        request.extras.putExtra("solution_id", solutionId)
        request.extras.putExtra("from_source", fromSource)
        request.extras.putExtra("reject_type", rejectType)
        request.extras.putExtra("retake_guide_info", retakeGuideInfo)
        request.open()
    }

    /**
     * 重问
     */
    fun launchReAsk(
        activity: BaseActivity,
        scope: LifecycleCoroutineScopeImpl,
        hasRefund: Boolean,
        questionId: Long,
        solutionId: Long,
        rejectType: String,
        fromSource: String,
        operationGuide: UserOperationGuide?,
    ) {
        // Without a network the method only shows the toast and returns, so no loading indicator
        // is shown and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance)) {
            ToastHelper.show(ToastHelper.Config.create(), resString(R.string.gauth_tutor_connection_unstable))
            return
        }

        // On success the indicator is hidden just before the main-thread step; on the two caught
        // failure types the error handler hides it.
        GlobalLoadingHelper.showLoading(cancelable = true)
        // RequestException and RPC failures (no connection, time-out, server error) hide the loading
        // indicator and show the connection toast; other failures reach the handler without either.
        scope.launchUI(Dispatchers.IO, { throwable ->
            if (throwable is RequestException || throwable is RpcException) {
                GlobalLoadingHelper.hideLoading()
                ThreadManager.runOnUiThread {
                    ToastHelper.show(ToastHelper.Config.create(), resString(R.string.gauth_tutor_connection_unstable))
                }
            }
        }) {
            // Starts from the caller's value; when it is already true the solution fetch is
            // skipped and the dialog branch is taken.
            var tmpHasRefund = hasRefund
            // Overwritten with the server value once the equity response succeeds; a failed
            // response throws before any use.
            var tmpRemainPoints = AccountProvider.getRemainPoints()
            val solutionDeferred = if (!tmpHasRefund) {
                async {
                    val req = GetSolutionReq()
                    req.solutionID = solutionId
                    Pb_I_Service.getSolutionSync(req)
                }
            } else null

            // Both async requests start before either is awaited, so the two calls run
            // concurrently.
            val userEquitySummaryResp =
                async {
                    Pb_I_Service.getUserEquitySummaryV3Sync(GetUserEquitySummaryV3Req())
                }

            // Null when hasRefund was passed as true, which leaves tmpHasRefund unchanged.
            val solutionResp = solutionDeferred?.await()
            if (solutionResp != null) {
                if (!ResponseUtils.isSuccess(solutionResp.baseResp)) {
                    AppLogger.d("TutorServiceHelper", "GetSolutionReq exception")
                    throw RequestException()
                }
                // A refund exists only if refundInfo is non-empty; a missing solution or missing
                // refundInfo counts as false. For example, one refund entry gives true and the
                // dialog path.
                tmpHasRefund = solutionResp.solution?.refundInfo?.isNotEmpty() ?: false
            }

            val equityResp = userEquitySummaryResp.await()
            // A failed equity response aborts the flow even when the solution step succeeded,
            // since the dialog needs the remaining points.
            if (!ResponseUtils.isSuccess(equityResp.baseResp)) {
                AppLogger.d("TutorServiceHelper", "GetUserEquitySummaryV2Req exception")
                throw RequestException()
            }
            tmpRemainPoints = equityResp.remainPoints

            GlobalLoadingHelper.hideLoading()
            AppLogger.d("TutorServiceHelper", "launchReAsk, tmpHasRefund: $tmpHasRefund, tmpRemainTicket: $tmpRemainPoints")

            // The body runs on IO, so routing and showing the dialog switch to the main
            // dispatcher.
            withContext(Dispatchers.Main) {
                // No refund opens the photo page directly; with a refund the dialog receives the
                // ids, remaining points, reject type, source, guide and current user id.
                if (!tmpHasRefund) {
                    openReAskPhotoTake(activity, questionId, solutionId, fromSource, rejectType, operationGuide)
                } else {
                    //弹窗
                    val dialog = TutorReAskDialog()
                    dialog.setParams(
                        TutorReAskDialog.Param(
                            questionId, solutionId,
                            tmpRemainPoints, rejectType, fromSource, operationGuide, AccountProvider.userId
                        )
                    )
                    dialog.show(activity.supportFragmentManager, "tutor_re_ask")
                }
            }
        }
    }

    /**
     * Carries no message; it only lets the launch error handler tell a failed server response
     * apart from other throwables.
     */
    class RequestException : Exception()
}
