/*
 * Fills a voice info record with ids. The question id is read from the view model at call time,
 * and the solution id comes from the captured response.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR
import oy.VoiceInfo

internal class TeachInfoUpdater(
    private val model: ElsaZoTutorViewModel,
    private val resp: PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp,
) :
    (VoiceInfo) -> Unit {
        override fun invoke(info: VoiceInfo) {
            info.questionId = model.questionId
            info.solutionId = resp.solutionID
        }
    }
