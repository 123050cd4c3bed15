package com.pribelor.business.solving.machine

import androidx.lifecycle.LifecycleCoroutineScope
import com.welsato.h.model_question.proto.MODEL_QUESTION.UserOperationGuide
import com.ss.commonbusiness.context.BaseActivity
import router.SchemeRouter

/**
 * The solving page's tutor entrance, in the form its view model calls (the first commit's other
 * TutorServiceHelper, with the re-ask flow, stays out): opens the tutor's answer page
 * (tutor_solving_page) on the question's tutor solution.
 */
object TutorServiceHelper {

    fun openTutorPage(
        activity: BaseActivity,
        scope: LifecycleCoroutineScope,
        hasRefund: Boolean,
        questionId: Long,
        solutionId: Long,
        exampleTag: String,
        fromSource: String,
        userOperationGuide: UserOperationGuide?
    ) {
        SchemeRouter.buildRoute(activity, "pribelor://tutor_solving_page").apply {
            intent.putExtra("question_id", questionId.toString())
            intent.putExtra("solution_id", solutionId.toString())
            intent.putExtra("from_page", fromSource)
        }.open()
    }
}
