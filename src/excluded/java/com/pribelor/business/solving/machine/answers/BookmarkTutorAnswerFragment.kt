/*
 * Fills a bookmark-screen answer layout from a Solution and its AnswerExt, after the base class
 * has done its own binding. It sets up the method-name header with data from the shared
 * machine-solving view model. It then loads the answer and explanation images and makes each open
 * a preview when tapped. Both the normal end and the early return for a missing explanation finish
 * with tryToReportShow.
 */
package com.pribelor.business.solving.machine.answers

import android.view.View
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.machine.MachineSolvingTracker
import com.pribelor.business.solving.machine.viewmodel.SolutionTextHelper
import com.pribelor.common.business.utility.tosimage.loadImage
import com.pribelor.common.business.utility.tosimage.toPreviewImage
import com.welsato.h.question.proto.PB_QUESTION.AnswerExt
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.ss.android.common.utility.extension.Utils
import com.ss.android.common.utility.extension.gone
import com.ss.android.ui_standard.spacingSpec
import com.ss.android.ui_standard.widgets.StereoView
import kotlinx.android.synthetic.main.bookmark_tutor_answer_layout.*
import viewclick.onClick

class BookmarkTutorAnswerFragment : BaseAnswerFragment() {
    override fun fragmentLayoutId() = R.layout.bookmark_tutor_answer_layout

    override fun bindAnswer(solution: Solution, answerExt: AnswerExt) {
        super.bindAnswer(solution, answerExt)

        // Apart from the title and the solution text, every argument comes from the view model.
        // The fragment manager falls back to childFragmentManager when no activity is attached,
        // and a missing subject becomes an empty string.
        methodNameView?.bindNormal(
            Utils.getString(R.string.GPT_answer_page_solving_method_3),
            activity?.supportFragmentManager ?: childFragmentManager,
            getMachineSolvingViewModel().question,
            getMachineSolvingViewModel().solutions,
            getMachineSolvingViewModel().solvingState.loadingStatus,
            solution.solutionID,
            getMachineSolvingViewModel().questionId,
            SolutionTextHelper.buildSolutionText(solution, false),
            getMachineSolvingViewModel().question.value?.stemDesc?.subject.orEmpty()
        )
        methodNameView
            ?.spacingSpec(2)
            ?.update(16f, 18f, 10f, 14f)

        val imgUri = answerExt.answer?.answerImg
        // Only a null answer image is skipped here. When one exists, the content-shown flag is set
        // even if the img_answer view itself is absent.
        if (imgUri != null) {
            img_answer?.also {
                it.loadImage(
                    imgUri,
                    null,
                    hasWaterMask = true,
                    hasWaterMaskV1 = true,
                    scale = "ScaleWmV1"
                )
            }
            // Tapping turns the same uri into a preview image, and if that conversion gives null,
            // nothing opens.
            img_answer?.onClick {
                imgUri
                    .toPreviewImage("RawWm")
                    ?.apply {
                        openImagePreViewPage(
                            this,
                            MachineSolvingTracker.ImageSource.ANSWER,
                            img_answer
                        )
                    }
            }
            isHasAnswerContentShown = true
        }

        // Unlike the answer image, the explanation also needs a non-empty uri. Without one, its
        // view is hidden and the method returns early, skipping the loading and click setup below.
        val imgExplanation =
            answerExt.answer?.explanationImg?.takeIf { !it.uri.isNullOrEmpty() } ?: kotlin.run {
                img_explanation?.gone()
                return tryToReportShow()
            }
        img_explanation?.also {
            it.loadImage(
                imgExplanation,
                null,
                hasWaterMask = true,
                hasWaterMaskV1 = true,
                scale = "ScaleWmV1"
            )
        }
        img_explanation?.onClick {
            imgExplanation
                .toPreviewImage("RawWm")
                ?.apply {
                    openImagePreViewPage(
                        this,
                        MachineSolvingTracker.ImageSource.EXPLANATION,
                        img_explanation
                    )
                }
        }
        tryToReportShow()
    }

    /**
     * Neither this nor getMethodEnterWrapper supplies a view for this layout.
     */
    override fun getGauthAIProEnter(): View? {
        return null
    }

    override fun getMethodEnterWrapper(): StereoView? {
        return null
    }
}
