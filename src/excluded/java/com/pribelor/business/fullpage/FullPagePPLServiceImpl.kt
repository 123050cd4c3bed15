package com.pribelor.business.fullpage

import android.os.Bundle
import androidx.annotation.Keep
import app.fullpage.FullPageCreateQuestionParams
import app.fullpage.QuestionListener
import app.lifecycle3.ActivityStackManager
import com.pribelor.business.fullpage.pagesolve.data.PageSolveRequest
import com.pribelor.business.fullpage.pagesolve.data.PageSolveSessionManager
import com.pribelor.common.business.solve.QuestionSearchType
import com.pribelor.common.business.utility.tosimage.TosImage
import router.SchemeRouter
import bundle.QuestionBundleUtils

@Keep
class FullPagePPLServiceImpl: QuestionListener{
    override fun createQuestionWithSSE(params: FullPageCreateQuestionParams) {
        // The session is keyed by traceId, the same value passed as KEY_REQUESTER_ID below.
        PageSolveSessionManager.startPageSolveSession(params.traceId,PageSolveRequest(
            imageUri = params.localImageData.localImage,
            requestId = params.traceId,
            isFromHistory = false,
            extraParams = params.extraParams
        ))
        val bundle = Bundle()
        bundle.putString("KEY_REQUESTER_ID", params.traceId)
        bundle.putParcelableArrayList(
            "key_question_local_pic_list",
            arrayListOf(params.localImageData)
        )
        bundle.putString("search_type", QuestionSearchType.FULLY.logValue)
        QuestionBundleUtils.putRouteParams(bundle, params.cropDevData?.routeParams)
        val topValidActivity = ActivityStackManager.getTopValidActivity()
        val routeBuilder = SchemeRouter.build(
            topValidActivity,
            "pribelor://full_page_solving_page"
        )
        routeBuilder.intent.putExtras(bundle)
        // The caller may adjust the route before it opens. The extras are already set, so the
        // caller can see or override them.
        params.routerCustomer?.invoke(routeBuilder)
        routeBuilder.open()
    }

    /**
     * Opens the solving page for a history record by page ID, without starting a new session. The
     * text stem is added only when present.
     */
    override fun openPageHistory(pageId: String, textStem: String?, historyImages: List<TosImage>?) {
        val bundle = Bundle()
        bundle.putString("page_id", pageId)
        bundle.putString("search_type", QuestionSearchType.FULLY.logValue)
        if (textStem != null) {
            bundle.putString("key_question_text", textStem)
        }
        // An empty image list adds nothing. Otherwise the first image is also passed on its own,
        // next to the full array.
        if (historyImages != null) {
            historyImages.takeIf { it.isNotEmpty() }?.let {
                bundle.putParcelable("key_solve_to_img", it.first())
                bundle.putParcelableArray("key_solve_to_img_list", it.toTypedArray())
            }
        }
        val topValidActivity = ActivityStackManager.getTopValidActivity()
        val routeBuilder = SchemeRouter.build(
            topValidActivity,
            "pribelor://full_page_solving_page"
        )
        routeBuilder.intent.putExtras(bundle)
        routeBuilder.open()
    }
}
