package solveapi

import android.content.Context
import androidx.lifecycle.LiveData
import com.pribelor.common.business.utility.tosimage.TosImage
import com.ss.commonbusiness.context.BaseActivity

/**
 * The solving part's tutor service: the tutor config, asking a tutor about a question, opening the
 * tutor's process page, reporting a read question and showing the ask-tutor dialog
 * (`SolvingServiceImpl` implements it, `SolvingServiceNoop` does nothing).
 */
interface AskTutorService {
    fun getZenraVio()

    fun getTutorConfResStringLiveData(): LiveData<out String?>

    fun gotoTutorProcessPage(
        activity: BaseActivity,
        tosImg: TosImage?,
        localImgPath: String?,
        chatInfoData: SolveStatusInfo,
        traceId: String?,
        isReAsk: Boolean
    )

    fun reportReadQuestion(questionId: Long, solutionId: Long)

    fun askTutor(
        context: Context,
        questionId: String,
        mainSubject: Int,
        subSubject: Int,
        askTutorMap: String,
        fromPage: String?,
        hideConsumePopup: Boolean,
        fromSource: String?,
        page: String?,
        fromeScene: String? = null,
        ocrSubject: String? = null
    )

    fun showConsumeDialog(context: Context, fromSource: String?, page: String)
}
