package app.core.base.tutor.process

import android.content.Context
import android.os.Bundle
import app.servicelocator.ServiceLocator
import com.pribelor.common.business.utility.tosimage.TosImage
import com.ss.commonbusiness.context.BaseActivity
import router.SchemeRouter
import solveapi.AskTutorService
import solveapi.SolveStatusInfo

/**
 * Opens the tutor's process page (route tutor_solving_room) for a question and its solution, and
 * the solving service's ask-tutor dialog.
 */
object TutorRouter {
    private val solvingService: AskTutorService by lazy {
        ServiceLocator.loadFirst(AskTutorService::class.java, "com/ss/android/service/solve/ISolvingService")
    }

    fun showConsumeDialog(context: Context, fromSource: String?, page: String) {
        solvingService.showConsumeDialog(context, fromSource, page)
    }

    fun gotoTutorProcessPage(
        activity: BaseActivity,
        tosImg: TosImage?,
        localImgPath: String?,
        chatInfoData: SolveStatusInfo,
        traceId: String?,
        isReAsk: Boolean
    ) {
        SchemeRouter.buildRoute(activity, "pribelor://tutor_solving_room").apply {
            intent.putExtra("question_id", chatInfoData.questionId)
            intent.putExtra("solution_id", chatInfoData.solutionId)
            intent.putExtra("key_solve_to_img", tosImg)
            intent.putExtra("free_trial", chatInfoData.freeTrial)
            intent.putExtra("key_question_local_pic", localImgPath)
            intent.putExtra("trace_id", traceId)
            intent.putExtras(Bundle().apply { putParcelableArrayList("tutor_process_init_data", chatInfoData.tutorProcessInitData?.let { ArrayList(it) }) })
            intent.putExtra("is_re_ask", isReAsk)
        }.open()
    }
}
