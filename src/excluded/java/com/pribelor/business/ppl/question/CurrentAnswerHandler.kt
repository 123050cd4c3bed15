/*
 * Reacts to a newly selected answer. With no answer it may show the empty page. Otherwise it moves
 * that answer to the front of the answer list and reports the choice to the server. It then closes
 * any open copilot dialog and hides the main web view. The tracking items are rebuilt in the new
 * list order, so tracking positions match the displayed list.
 */
package com.pribelor.business.ppl.question

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentContainerView
import com.renvenia.android.h.intelligence.R
import com.welsato.h.question.proto.PB_QUESTION.ChooseAnswerReq
import com.ss.android.common.utility.context.BaseApplication
import logging.Logger
import common.base.app.tracking.event.EventTracker
import common.base.app.util.ext.trackEvent
import common.base.data.load.model.LoadState
import common.intelligence.answer.core.solution.AnswerItem
import common.intelligence.answer.core.solution.ChooseAnswerCallback
import common.intelligence.answer.core.tracking.AnswerTrackItem
import common.kit.core.util.hide
import common.kit.core.util.show
import common.kit.core.util.updateValue
import common.module.bridge.api.answer.QuestionApi

class CurrentAnswerHandler(private val fragment: QuestionFragment) :
    (AnswerItem?) -> Unit {
    override fun invoke(t: AnswerItem?) {
        Logger.d("QuestionFragment", "update curSolution, id = ${t?.solution?.solutionID}, type = ${t?.solution?.solutionType}, answerId = ${t?.answerId}, answerType = ${t?.answerExt?.answerType}")
        fragment.questionViewModel.addDebugInfo("current answer: $t")

        // A null answer shows the empty page only after the requester has finished, and while
        // loading continues nothing changes.
        if (t == null) {
            if (fragment.questionViewModel.requesterState.value == LoadState.Finish) {
                fragment.showEmpty()
            }
            return
        }

        // The title group is shown only while the loading flag is true.
        if (fragment.questionViewModel.loading.value == true) {
            fragment.view?.findViewById<Group>(R.id.answerTitleGroup)?.show()
        }

        // move the chosen answer to the front of the answer list
        val model = fragment.questionViewModel
        val answerList = model.answerList.value
        if (answerList != null) {
            // Answers are matched by answerId, and if the answer is not in the list, the list and
            // the tracking items stay unchanged.
            val index = answerList.indexOfFirst { it.answerId == t.answerId }
            if (index != -1) {
                val reorderedList = answerList.toMutableList()
                // removeAt returns the removed item, which is put back at index 0, so [A, B, C]
                // with C chosen becomes [C, A, B].
                reorderedList.add(0, reorderedList.removeAt(index))
                val trackParam = model.answerTrackParam
                // The tracking param is locked while its items are replaced, so other code that
                // synchronizes on it sees either the old list or the new one.
                synchronized(trackParam) {
                    trackParam.trackItems = reorderedList.map { AnswerTrackItem(it.solution.solutionType, it.answerId) }
                }
                model.mutableAnswerList.updateValue(reorderedList)
            }
        }

        // report the chosen answer
        Logger.d("QuestionViewModel", "call reportChooseAnswer, solutionId: ${t.solution.solutionID}, answerId: ${t.answerId}")
        // The choice is reported even when the answer was not found in the list.
        val req = ChooseAnswerReq()
        val solution = t.solution
        req.questionID = solution.questionID
        req.solutionID = solution.solutionID
        req.answerID = t.answerId
        val callback = ChooseAnswerCallback()
        QuestionApi.getInstance().chooseAnswer(req, callback)

        if (t.solution?.solutionType == 2) {
            EventTracker.trackEvent(BaseApplication.getAppContext(), "matching")
        }
        
        // The reference is cleared after dismissal so that later handlers do not try to dismiss
        // the same dialog again.
        fragment.copilotDialog?.let {
            it.dismissDialog()
            fragment.copilotDialog = null
        }

        // requireView throws if the fragment has no view, unlike the null-safe lookups above.
        val mainWebViewFragment = fragment.requireView().findViewById<FragmentContainerView>(R.id.mainWebViewFragment)
        mainWebViewFragment.hide()
    }
}
