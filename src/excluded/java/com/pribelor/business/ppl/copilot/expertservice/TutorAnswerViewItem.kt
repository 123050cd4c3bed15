/*
 * Defines the recycler item for one tutor answer, carrying the answer plus the fragment manager
 * and question view model that the click handler uses to log and open the detail dialog. Rows are
 * built from the item_tutor_answer layout with a TutorAnswerViewHolder presenter.
 */
package com.pribelor.business.ppl.copilot.expertservice

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import com.common.ext.findEventBus
import com.common.recycler.BaseRecyclerItem
import com.common.recycler.ItemPresenterCreator
import com.common.recycler.presenter.ItemPresenter
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.answer.AnswerWrapper
import com.pribelor.business.ppl.question.QuestionViewModel

class TutorAnswerViewItem(
    val answerWrapper: AnswerWrapper,
    val fragmentManager: FragmentManager,
    val solvingViewModel: QuestionViewModel
) : BaseRecyclerItem() {
    /**
     * Two items match only if both the solution id and the event of the first history entry are
     * equal; two null or empty histories compare equal, and any other type gives false.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return (other as? TutorAnswerViewItem)?.let {
            it.answerWrapper.solution.solutionID == answerWrapper.solution.solutionID &&
                    it.answerWrapper.solution.eventHistoryList?.firstOrNull()?.event ==
                    answerWrapper.solution.eventHistoryList?.firstOrNull()?.event
        } ?: false
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : ItemPresenterCreator<TutorAnswerViewItem> {
            override fun layoutId(): Int {
                return R.layout.item_tutor_answer
            }

            override fun createView(parent: ViewGroup): View? {
                parent.findEventBus()
                return null
            }

            override fun createPresenter(view: View): ItemPresenter<TutorAnswerViewItem> {
                return TutorAnswerViewHolder(view)
            }
        }
    }
}
