/*
 * Defines a list item for the question image; its creator supplies the
 * tutor_process_question_image layout and builds a QuestionImageViewHolder for each inflated view,
 * with no preparation of the parent RecyclerView.
 */
package com.pribelor.business.solving.asktutor.viewitem

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import presenter.PresenterCreator
import presenter.PresenterItem
import viewholder.PresenterViewHolder

/**
 * 题目图片
 */
class QuestionImageViewItem() : PresenterItem() {

    /**
     * Anything that is not a QuestionImageViewItem casts to null and compares false; otherwise the
     * result is whatever equality this class inherits.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return (other as? QuestionImageViewItem) == this
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<QuestionImageViewItem>() {
            override fun layoutId(): Int {
                return R.layout.tutor_process_question_image
            }

            override fun prepare(parentViewGroup: RecyclerView) {
            }

            override fun createViewHolder(view: View): PresenterViewHolder<QuestionImageViewItem> {
                return QuestionImageViewHolder(view)
            }
        }
    }
}
