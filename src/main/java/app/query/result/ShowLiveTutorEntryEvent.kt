/*
 * Wraps a GetLiveTutorStatusResp in a UiEvent, with equality following that response's own equals.
 */
package app.query.result

import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp
import app.dispatch.UiEvent

data class ShowLiveTutorEntryEvent(
    val liveTutorStatusInfo: GetLiveTutorStatusResp
) : UiEvent
