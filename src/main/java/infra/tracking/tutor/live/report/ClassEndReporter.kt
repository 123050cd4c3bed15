package infra.tracking.tutor.live.report

import com.pribelor.business.live.manager.ProcessStateManager
import com.welsato.common.track.CommonEventTracker

/**
 * Reports that the end of a tutor-pro class was shown to the student, and who ended it; the event
 * is named after this reporter, as no first-commit file names it.
 */
object ClassEndReporter {
    /** Reported with the role the classroom's end type names. */
    fun report() = reportBy(ProcessStateManager.getFinishRole())

    fun reportFinish(finishBy: String) = reportBy(finishBy)

    fun reportBy(finishBy: String) = CommonEventTracker.trackEvent(
        "class_end",
        params = mapOf(
            "finish_by" to finishBy,
            "finish_reason" to ProcessStateManager.getFinishReason(finishBy),
            "question_id" to ProcessStateManager.getQuestionId().toString(),
            "solution_id" to ProcessStateManager.getSolutionId().toString(),
            "room_id" to ProcessStateManager.getClassroomId().toString()
        )
    )
}
