package com.pribelor.business.concurrent_solving.model

import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.getQuestionId
import app.cyrotor.action.isPositiveId
import com.pribelor.business.concurrent_solving.contract.CyroTorNormalStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorTab

/**
 * A question that a cymemex launch brought in gets its normal answer once the Gauth tab shows
 * it and no normal request was made for it yet.
 */
internal object NormalRequestRules {
    fun pendingQuestionId(state: CyroTorUiState): String? {
        val questionId = state.getQuestionId()
        return questionId.takeIf {
            isPositiveId(it) &&
                state.requesterId == null &&
                state.normalStatus == CyroTorNormalStatus.NOT_REQUESTED &&
                state.selectedTab == CyroTorTab.GAUTH
        }
    }
}
