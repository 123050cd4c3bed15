/*
 * Describes the step shown after a tutor's answer has been reviewed, holding tips text, optional
 * refund entries and an expanded flag; the creator pairs it with TutorAnswerReviewedViewHolder and
 * the tutor_process_answer_reviewed layout.
 */
package com.pribelor.business.solving.asktutor.viewitem

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.asktutor.widgets.ProcessStep
import com.welsato.h.model_question.proto.MODEL_QUESTION
import presenter.PresenterCreator
import viewholder.PresenterViewHolder

/**
 * The log item type is fixed to review_cards; only title, step and reviewCount come from the
 * caller for the base class.
 */
class TutorAnswerReviewedViewItem(
    title: String,
    step: ProcessStep,
    val tips: String,
    val refundInfos: List<MODEL_QUESTION.RefundInfo>?,
    val expanded: Boolean,
    reviewCount: Int?
) : StopRecordTask(title, step, "review_cards", reviewCount) {
    /**
     * Another type casts to null and compares false; otherwise the result rests on inherited
     * equality, since no equals is declared here.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return (other as? TutorAnswerReviewedViewItem) == this
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<TutorAnswerReviewedViewItem>() {
            override fun layoutId(): Int {
                return R.layout.tutor_process_answer_reviewed
            }

            override fun prepare(parentViewGroup: RecyclerView) {
            }

            override fun createViewHolder(view: View): PresenterViewHolder<TutorAnswerReviewedViewItem> {
                return TutorAnswerReviewedViewHolder(view)
            }
        }
    }
}
