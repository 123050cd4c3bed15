/*
 * Wraps one GetLiveTutorStatusResp as the single payload of a UiEvent.
 */
package app.event3

import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp
import app.dispatch.UiEvent

data class ShowLiveTutorEntryEvent(
    val liveTutorStatusInfo: GetLiveTutorStatusResp
) : UiEvent
