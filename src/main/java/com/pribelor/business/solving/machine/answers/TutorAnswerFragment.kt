/*
 * Binds the tutor answer's images onto the layout after the base class binds the shared solution
 * fields. The answer image and the explanation image are each loaded into their own drawee view,
 * and tapping one opens the image preview tagged with its source. When there is no explanation
 * image, the explanation label and image view are hidden. The visibility report runs after this
 * binding is done.
 */
package com.pribelor.business.solving.machine.answers

import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.solving.machine.MachineSolvingTracker
import com.welsato.h.question.proto.PB_QUESTION.AnswerExt
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.ss.android.ui_standard.textview.CommonTextView
import app.common.core.ui.base.view.ViewUtils
import shared.kit.image.loader.ImageBinder
import com.renvenia.android.h.intelligence.R

class TutorAnswerFragment : BaseAnswerFragment() {

    override fun fragmentLayoutId(): Int = R.layout.solving_tutor_answer_layout

    /**
     * The super call comes first so the base binding is in place before the image views are
     * filled.
     */
    override fun bindAnswer(solution: Solution, answerExt: AnswerExt) {
        super.bindAnswer(solution, answerExt)

        // The answer image is bound whenever it is non-null, without the non-empty uri check used
        // for the explanation image.
        answerExt.answer?.answerImg?.let { image ->
            view?.findViewById<SimpleDraweeView>(R.id.img_answer)?.let { view ->
                ImageBinder.bindImage(view, image, null)
            }
            view?.findViewById<SimpleDraweeView>(R.id.img_answer)?.let {
                ViewUtils.setClickListener(it) {
                    val uri = ImageBinder.toTosImage(image)
                    // A tap does nothing when the image cannot be converted to a preview uri.
                    if (uri != null) {
                        openImagePreViewPage(uri, MachineSolvingTracker.ImageSource.ANSWER)
                    }
                }
            }
        }

        // The explanation image is used only when its uri is neither null nor empty.
        answerExt.answer?.explanationImg?.takeIf { it.uri.isNullOrEmpty().not() }?.let { image ->
            view?.findViewById<SimpleDraweeView>(R.id.img_explanation)?.let { view ->
                ImageBinder.bindImage(view, image, null)
            }
            view?.findViewById<SimpleDraweeView>(R.id.img_explanation)?.let {
                ViewUtils.setClickListener(it) {
                    val uri = ImageBinder.toTosImage(image)
                    if (uri != null) {
                        openImagePreViewPage(uri, MachineSolvingTracker.ImageSource.EXPLANATION)
                    }
                }
            }
        } ?: run {
            // This fallback also runs whenever the let block yields null, such as when view is
            // null, in which case the lookups find nothing to hide.
            view?.findViewById<CommonTextView>(R.id.tv_explanation)?.let {
                ViewUtils.hide(it)
            }
            view?.findViewById<SimpleDraweeView>(R.id.img_explanation)?.let {
                ViewUtils.hide(it)
            }
        }

        // The report is sent whether or not any image was shown.
        onAnswerVisibleReport()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
