/*
 * Click handler that moves a multi-answer tab group to the tab whose title matches the clicked
 * item. It reaches the group through the item's listener and updates the selection. If the group
 * also has a change listener, it logs a one-based click event, tells the question view model to
 * select that index and posts a follow-up step to the main thread.
 */
package com.pribelor.business.ppl.widgent

import android.view.View
import app.business.modules.ppl.question.QuestionSelectChangeListener
import app.business.modules.ppl.widget.OnTabSelectListener
import app.business.modules.ppl.widget.TabItemData
import app.tracking.event.log.EventLogger
import app.ui.ext.postOnMainThread
import com.pribelor.business.ppl.question.QuestionFragmentInitObserver1031
import kotlin.jvm.internal.Lambda

class MultiAnswerTabTabViewHolderBind2(private val data: TabItemData?) :
    Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(it: View) {
        data ?: return

        selectTab(data, data.listener)

    }

    private fun selectTab(data: TabItemData, listener: OnTabSelectListener?) {
        listener ?: return
        // The listener must be a DefaultTabSelectListener, and any other type makes this cast
        // throw.
        val group = (listener as MultiAnswerTabGroup.DefaultTabSelectListener).group
        val indexOf = group.tabTitles.indexOf(data.title)
        // Clicking the tab that is already selected does nothing.
        if (indexOf != group.selectedIndex) {
            group.setSelectChange(indexOf)
            val selectChangeListener = group.selectChangeListener
            if (selectChangeListener != null) {
                val questionListener = selectChangeListener as QuestionSelectChangeListener
                EventLogger.logClickEvent(
                    buttonName = "question ${indexOf + 1}",
                    position = "question_information"
                )
                questionListener.observer.fragment.getQuestionViewModel().selectQuestion(indexOf)
                postOnMainThread(block = QuestionFragmentInitObserver1031(questionListener, indexOf))
            }
        }

    }
}
