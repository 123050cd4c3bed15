package com.pribelor.business.solving.machine

import androidx.lifecycle.MutableLiveData
import com.welsato.h.question.proto.PB_QUESTION

/** Works out the page's loading status from each question the server sends back (on the main thread). */
class SolvingStatusHelper {

    val questionStatus = MutableLiveData(LoadingStatus.LOADING)

    /**
     * No question is an error. A question still solving (solvingStatus other than 1) stays LOADING,
     * unless the poll has timed out; then, as for a solved one, it has answers when any solution
     * carries an answer.
     */
    fun updateStatus(question: PB_QUESTION.Question?, timedOut: Boolean = false) {
        questionStatus.value = when {
            question == null -> LoadingStatus.ERROR
            question.solvingStatus != 1 && !timedOut -> LoadingStatus.LOADING
            question.solutions.orEmpty().none { !it.answerExts.isNullOrEmpty() } -> LoadingStatus.FINISHED_WITHOUT_ANSWER
            question.solvingStatus != 1 -> LoadingStatus.FINISHED_WITH_ANSWERS_LOOP_TIMEOUT
            else -> LoadingStatus.FINISHED_WITH_ANSWERS
        }
    }
}
