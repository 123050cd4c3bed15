package shared.tutor.api.live.track

import com.pribelor.business.live.manager.ProcessStateManager
import com.welsato.common.track.CommonEventTracker

/**
 * Tracking of how the student's live room ended: left by someone, or closed. No first-commit file
 * names the events: they are named after the callers' methods.
 */
object LiveEventTracker {
    fun trackLeaveRoom(leaveBy: String) = track("live_leave_room", leaveBy)

    fun trackRoomClosed(closedBy: String) = track("live_room_closed", closedBy)

    private fun track(event: String, role: String) = CommonEventTracker.trackEvent(
        event,
        params = mapOf(
            "finish_by" to role,
            "question_id" to ProcessStateManager.getQuestionId().toString(),
            "solution_id" to ProcessStateManager.getSolutionId().toString(),
            "room_id" to ProcessStateManager.getClassroomId().toString()
        )
    )
}
