/*
 * Builds one numbered title per entry in the tab info and pushes them, with the last-divider flag,
 * into the multi-answer tab group, then refreshes the group.
 */
package com.pribelor.business.ppl.question

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.widget.MultiAnswerTabGroup
import common.base.app.infra.helper.res.formatString
import common.intelligence.answer.core.tab.TabInfo

class TabTitlesHandler(private val fragment: QuestionFragment) : (TabInfo?) -> Unit {
    override fun invoke(res: TabInfo?) {
        // A null info or an empty title list gives -1, so nothing changes, while three titles give
        // lastIndex 2 and labels for 1 to 3.
        val lastIndex = res?.titles?.lastIndex ?: -1
        if (lastIndex >= 0) {
            val tabsList = mutableListOf<String>()
            // 第一个答案，下标为1
            (1..lastIndex + 1).forEach { index ->
                tabsList.add(formatString(R.string.common_question_index, index))
            }

            fragment.view?.findViewById<MultiAnswerTabGroup>(R.id.multiAnswerTabs)?.let { multiAnswerTabs ->
                val hideLastDivider = res?.hideLastDivider ?: false
                multiAnswerTabs.hideLastDivider = hideLastDivider
                // The titles are replaced rather than appended, so repeated updates do not pile up
                // tabs.
                multiAnswerTabs.tabTitles.clear()
                multiAnswerTabs.tabTitles.addAll(tabsList)
                multiAnswerTabs.refreshTabs()
            }
        }
    }
}
