package com.pribelor.business.solving.machine.answers

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.pribelor.business.solving.machine.MachineSolvingTracker
import com.pribelor.business.solving.machine.MachineSolvingViewModel
import com.pribelor.business.solving.machine.viewmodel.SolutionTextHelper
import com.pribelor.common.business.utility.imagepreview.ImagePreviewActivity
import com.pribelor.common.business.utility.tosimage.TosImage
import com.welsato.h.question.proto.PB_QUESTION.AnswerExt
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.ss.commonbusiness.context.BaseFragment

/**
 * One answer page of the machine solving page: its [AnswerParam] argument names a solution and
 * one of its answers (answer id 0: the solution's first). The page's solutions are watched, and
 * [bindAnswer] runs each time that answer is among them.
 */
abstract class BaseAnswerFragment : BaseFragment() {

    val machineSolvingViewModel: MachineSolvingViewModel by activityViewModels()

    var solution: Solution? = null

    var answerExt: AnswerExt? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val param = arguments?.getParcelable<AnswerParam>(AnswerParam::class.java.name) ?: return
        machineSolvingViewModel.solutionsLiveData.observe(viewLifecycleOwner) { solutions ->
            val solution = solutions?.firstOrNull { it.solutionID == param.solutionId } ?: return@observe
            val answers = solution.answerExts.orEmpty()
            val answerExt = answers.firstOrNull { it.answerID == param.answerId }
                ?: answers.firstOrNull()?.takeIf { param.answerId == 0L } ?: return@observe
            bindAnswer(solution, answerExt)
        }
    }

    /** Shows [answerExt] of [solution]; subclasses bind their views after calling this. */
    open fun bindAnswer(solution: Solution, answerExt: AnswerExt) {
        this.solution = solution
        this.answerExt = answerExt
    }

    /** The bound answer is on screen: its render is reported once. */
    fun onAnswerVisibleReport() {
        machineSolvingViewModel.tracker.trackAnswerRender(solution, answerExt, true, !SolutionTextHelper.isNonAdAnswer(answerExt))
    }

    /** Opens the preview of an answer's image, reporting the click. */
    fun openImagePreViewPage(image: TosImage, source: MachineSolvingTracker.ImageSource) {
        machineSolvingViewModel.tracker.trackPhotoDetails(machineSolvingViewModel.questionLiveData.value, solution, answerExt, image.tosKey, source)
        startActivity(
            Intent(requireContext(), ImagePreviewActivity::class.java)
                .putExtra("tosImageList", arrayListOf(image))
                .putExtra("initialIndex", 0)
        )
    }
}
