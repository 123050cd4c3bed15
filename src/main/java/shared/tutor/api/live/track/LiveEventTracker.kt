package shared.tutor.api.live.track

import com.pribelor.business.live.manager.ProcessStateManager
import com.welsato.common.track.CommonEventTracker

/** Tracking of how the student's live room ended: left by someone, or closed. */
object LiveEventTracker {
    fun trackLeaveRoom(leaveBy: String) = track("tutor_pro_leave_room", leaveBy)

    fun trackRoomClosed(closedBy: String) = track("tutor_pro_room_closed", closedBy)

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
