package app.business.solving.chat.legacy.core.tracking

import com.pribelor.business.solving.chat.legacy.changetutor.AutoSolutionType
import com.ss.commonbusiness.context.BaseActivity
import com.welsato.common.track.EventLogger
import com.welsato.common.track.TrackEvent

/** The chat pages' events. */
object ChatPageTracker {
    /** When the pending websocket delay measurement started (0: none) and its status. */
    var startTime = 0L
    var status = 0

    /** A rating of an answer (good or bad), with the picked reasons and where it was given. */
    fun logRateFeedback(
        activity: BaseActivity,
        questionId: String,
        solutionId: String,
        answerId: String,
        isGood: Boolean,
        reasonIds: List<Int>,
        source: String?,
        autoSolutionType: AutoSolutionType
    ) {
        val event = TrackEvent.create("results_feedback")
        event.params["question_id"] = questionId
        event.params["solution_id"] = solutionId
        event.params["answer_id"] = answerId
        event.params["score"] = if (isGood) "good" else "bad"
        event.params["content"] = reasonIds.joinToString(",")
        event.params["auto_solution_type"] = autoSolutionType.toEventString()
        if (source != null) event.params["source"] = source
        EventLogger.log(activity, event)
    }
}
