/*
 * Picks the page status to show for a tab from the UI state, checking the conditions in order and
 * using the first one that matches.
 */
package com.pribelor.business.concurrent_solving.result

import com.pribelor.business.concurrent_solving.contract.CyroTorNormalStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorPageStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import app.cyrotor.action.CyroTorUiState

internal fun resolvePageStatus(state: CyroTorUiState, tab: CyroTorTab): CyroTorPageStatus =
    when {
        state.pageStatus == CyroTorPageStatus.ERROR -> state.pageStatus
        // While history extra is pending, content is shown whatever the state reports, unless the
        // status is ERROR.
        state.isHistoryExtraPending -> CyroTorPageStatus.CONTENT
        // For the GAUTH tab on the alternate launch with no verified solution, CONTENT follows
        // normalStatus; for example, normalStatus EMPTY gives EMPTY.
        state.pageStatus == CyroTorPageStatus.CONTENT &&
            state.shouldUseAlternateLaunch &&
            tab == CyroTorTab.GAUTH &&
            !state.hasVerifiedSolution -> when (state.normalStatus) {
            CyroTorNormalStatus.ERROR -> CyroTorPageStatus.ERROR
            CyroTorNormalStatus.EMPTY -> CyroTorPageStatus.EMPTY
            else -> CyroTorPageStatus.CONTENT
        }
        else -> state.pageStatus
    }
