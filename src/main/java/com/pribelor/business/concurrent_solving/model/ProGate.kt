package com.pribelor.business.concurrent_solving.model

import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.CyroTorProModelCardUiState
import app.cyrotor.action.ProPresentation
import com.pribelor.business.concurrent_solving.contract.CyroTorHistoryExtraStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorPageStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorProCardStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorProEntitlement
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import com.ss.android.service.concurrent_solving.CyroTorLaunchScene

/**
 * GauthPro 闸门集中判定点。
 */
internal object ProGate {

    /**
     * 当前位于 GauthPro 视口：
     * 1. `pageStatus == CONTENT`
     * 2. `selectedTab == GAUTH_PRO`
     * 3. `proListState.presentation == ProPresentationIdle`
     */
    fun isProTabActive(state: CyroTorUiState): Boolean =
        state.pageStatus == CyroTorPageStatus.CONTENT &&
            state.selectedTab == CyroTorTab.GAUTH_PRO &&
            state.proListState.presentation == ProPresentation.Idle

    /**
     * 判定 GauthPro 请求是否已结算。
     */
    fun isProRequestSettled(state: CyroTorUiState): Boolean =
        // history extra 处于 PENDING / FAILED 时不结算；
        // 普通链路看 normalStatus 是否终态，CYMEMEX_HOME 或使用 Pro 列表状态时看 otherModels 是否展开且有搜索 query。
        state.historyExtraStatus != CyroTorHistoryExtraStatus.PENDING &&
            state.historyExtraStatus != CyroTorHistoryExtraStatus.FAILED &&
            (
                if (state.launchScene != CyroTorLaunchScene.CYMEMEX_HOME &&
                    !state.proListState.deferAllModels
                ) {
                    // Used for launches other than CYMEMEX_HOME when the Pro list status is
                    // off; here normalStatus alone decides, on top of the shared checks. A null
                    // historyExtraStatus passes, since only PENDING and FAILED block.
                    state.normalStatus.isTerminalForProRequest
                } else {
                    // A null otherModels counts as not expanded. Both branches still need
                    // proTabState settled, ENTITLED, and an idle presentation.
                    state.proListState.otherModels?.isExpanded == true &&
                        SearchQueryResolver.getSearchQuery(state) != null
                }
                ) &&
            state.proTabState.hasStartedInitialPro &&
            state.proEntitlement == CyroTorProEntitlement.ENTITLED &&
            state.proListState.presentation == ProPresentation.Idle

    /**
     * 定位指定 modelKey 的 Failed 状态卡，只在 `isProTabActive == true` 时查找。
     *
     * 命中多张同模型 Failed 卡时返回首张。
     */
    fun findFailedProCard(
        state: CyroTorUiState,
        modelKey: String
    ): CyroTorProModelCardUiState? {
        // Outside the active Pro tab this returns null even when a matching failed card is in the
        // list.
        if (!isProTabActive(state)) return null
        // Scans in list order; the first match wins.
        return state.proListState.cards.firstOrNull { card ->
            card.model.modelKey == modelKey && card.status == CyroTorProCardStatus.FAILED
        }
    }
}
