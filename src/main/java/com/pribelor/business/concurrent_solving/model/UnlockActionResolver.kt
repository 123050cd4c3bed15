/*
 * Decides what an unlock request for a question should do, based on the current UI state. It acts
 * only for the current question on the GAUTH tab while content is shown. It then branches on the
 * target's lock status and the Pro entitlement.
 */
package com.pribelor.business.concurrent_solving.model

import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.buildSolutionInfo
import app.cyrotor.action.getQuestionId
import com.pribelor.business.concurrent_solving.contract.CyroTorNormalUnlockReason
import com.pribelor.business.concurrent_solving.contract.CyroTorPageStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorProEntitlement
import com.pribelor.business.concurrent_solving.contract.CyroTorTab

/**
 * 语义：解锁动作解析器。
 */
internal object UnlockActionResolver {
    fun resolveUnlockAction(
        state: CyroTorUiState,
        questionId: String,
    ): UnlockAction {
        // Any mismatch returns NoAction. Examples are a questionId that differs from the state's
        // question, a page that is not in CONTENT, or another selected tab.
        if (
            state.pageStatus != CyroTorPageStatus.CONTENT ||
            state.selectedTab != CyroTorTab.GAUTH ||
            questionId != state.getQuestionId()
        ) {
            return UnlockAction.NoAction
        }
        // When no solution target can be built, nothing happens.
        val target = state.buildSolutionInfo() ?: return UnlockAction.NoAction
        return when (target.lockStatus) {
            // For lock status 2 or 3 the result depends on entitlement, and UNKNOWN yields
            // NoAction.
            2, 3 -> {
                when (state.proEntitlement) {
                    CyroTorProEntitlement.ENTITLED ->
                        UnlockAction.DirectRequest(target, CyroTorNormalUnlockReason.PLUS_PURCHASE)
                    CyroTorProEntitlement.NOT_ENTITLED ->
                        UnlockAction.LaunchPurchase(target)
                    CyroTorProEntitlement.UNKNOWN ->
                        UnlockAction.NoAction
                }
            }

            // Lock status 7 is requested directly whatever the entitlement, and any other status
            // does nothing.
            7 -> UnlockAction.DirectRequest(target, CyroTorNormalUnlockReason.CLICK)
            else -> UnlockAction.NoAction
        }
    }
}
