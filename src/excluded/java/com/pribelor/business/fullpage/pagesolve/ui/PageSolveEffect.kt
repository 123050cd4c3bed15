/*
 * Lists the one-off UiEvent effects the page-solve screen can emit, the outgoing counterpart to
 * PageSolveAction. Payload-free objects act as bare signals. Each Dispatch class carries one
 * layout value, and ShowUnlockError falls back to a fixed reason text when none is given.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import app.dispatch.UiEvent
import com.pribelor.business.fullpage.query.view.fullpage.FullPageResultHeaderState
import com.pribelor.business.fullpage.query.view.fullpage.preview.FullPagePreviewEditDisabledReason

sealed interface PageSolveEffect : UiEvent {
    object SignalEffect : PageSolveEffect

    object NoticeEffect : PageSolveEffect

    object PulseEffect : PageSolveEffect

    object TriggerEffect : PageSolveEffect

    object PingEffect : PageSolveEffect

    /**
     * 弹出解锁失败提示
     */
    data class ShowUnlockError(
        val reason: String = "unlock pageId is empty",
    ) : PageSolveEffect

    /**
     * 下发 webview 位置
     */
    data class DispatchWebviewPosition(
        val contentBottomHideHeight: Int,
    ) : PageSolveEffect

    /**
     * 下发 webview 可见性
     */
    data class DispatchWebviewVisibility(
        val visible: Boolean,
    ) : PageSolveEffect

    /**
     * 下发题干高度
     */
    data class DispatchQuestionStemHeight(
        val height: Int,
    ) : PageSolveEffect

    /**
     * editEnabled and the nullable editDisabledReason are separate fields, and nothing here ties
     * them together, so a reason is not guaranteed to be present when editing is off.
     */
    data class ShowFullPageHeaderPreview(
        val state: FullPageResultHeaderState,
        val selectedQuestionId: String?,
        val editEnabled: Boolean,
        val editDisabledReason: FullPagePreviewEditDisabledReason?,
    ) : PageSolveEffect
}
