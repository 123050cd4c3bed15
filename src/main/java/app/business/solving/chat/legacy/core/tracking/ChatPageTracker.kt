package app.business.solving.chat.legacy.core.tracking

import com.pribelor.business.solving.chat.legacy.changetutor.AutoSolutionType
import com.pribelor.business.solving.chat.legacy.model.ChatMode
import com.ss.commonbusiness.context.BaseActivity
import com.welsato.common.track.EventLogger
import com.welsato.common.track.TrackEvent

/** The chat pages' events. */
object ChatPageTracker {
    /** When the pending websocket delay measurement started (0: none) and its status. */
    var startTime = 0L
    var status = 0

    /** Messages counted on the open chat page; the page resets it when it closes. */
    var messageCount = 0

    /** The chat page closes: how long it was open and the message types it showed. */
    fun trackPageDisAppear(
        chatDataList: Map<Int, ChatMode>,
        pageStartTime: Long,
        currentQuestionId: String,
        currentPageName: String,
        fromPageName: String,
        isCurSubscribe: Boolean
    ) {
        val event = TrackEvent.create("chat_page_disappear")
        event.params["question_id"] = currentQuestionId
        event.params["page"] = currentPageName
        event.params["from_page"] = fromPageName
        event.params["stay_time"] = (System.currentTimeMillis() - pageStartTime).toString()
        event.params["message_count"] = messageCount.toString()
        event.params["message_types"] = chatDataList.keys.joinToString(",")
        event.params["is_subscribe"] = if (isCurSubscribe) "1" else "0"
        EventLogger.log(event)
    }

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
