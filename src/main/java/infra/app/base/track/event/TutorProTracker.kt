package infra.app.base.track.event

import com.welsato.common.track.CommonEventTracker
import org.json.JSONObject

/**
 * The tutor-pro session's tracking events: how a class ended and how a student left matching; the
 * events are named after this tracker's methods, as no first-commit file names them.
 */
object TutorProTracker {
    fun trackClassEnd(
        finishBy: String,
        finishReason: String,
        speakingDuration: Int,
        roomId: String,
        solutionId: String,
        classDuration: Int,
        teacherId: String,
        questionId: String,
        balanceInfo: JSONObject,
        extra: JSONObject,
        extra2: JSONObject
    ) = CommonEventTracker.trackEvent(
        "tutor_pro_class_end",
        params = mapOf(
            "finish_by" to finishBy,
            "finish_reason" to finishReason,
            "speaking_duration" to speakingDuration,
            "room_id" to roomId,
            "solution_id" to solutionId,
            "class_duration" to classDuration,
            "teacher_id" to teacherId,
            "question_id" to questionId,
            "balance_info" to balanceInfo.toString()
        ) + extra.toMap() + extra2.toMap()
    )

    fun trackExit(
        balance: Int,
        exitReason: String,
        isRetry: String,
        questionId: String,
        solutionId: String,
        isFreeTrial: Int,
        matchDuration: Int,
        extra: JSONObject,
        extra2: JSONObject
    ) = CommonEventTracker.trackEvent(
        "tutor_pro_exit",
        params = mapOf(
            "balance" to balance,
            "exit_reason" to exitReason,
            "is_retry" to isRetry,
            "question_id" to questionId,
            "solution_id" to solutionId,
            "is_free_trial" to isFreeTrial,
            "match_duration" to matchDuration
        ) + extra.toMap() + extra2.toMap()
    )

    private fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith { opt(it) }
}
