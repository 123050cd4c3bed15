/*
 * Opens the add-info shortcut panel as an activity for a GotoAddInfoPanelEvent and suspends until
 * it returns. It then passes the panel's output back to the page-solve view model as a
 * query-result UI action, together with the event's key and input text. The last UI state is sent
 * with its addable photo count replaced by the event's count; a null state stays null. If the
 * activity is not a PermissionHandlerHost or no result comes back, the function returns without
 * notifying the view model.
 */
package com.pribelor.business.fullpage.query

import com.pribelor.business.fullpage.pagesolve.ui.PageSolveAction
import com.pribelor.business.fullpage.pagesolve.ui.PageSolveViewModel
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.shortcut.addinfo.uilayer.AddInfoShortcutPanel
import com.ss.android.common.utility.context.IntentBundleCache
import com.ss.android.common.utility.context.PermissionHandlerHost
import app.event3.GotoAddInfoPanelEvent

private suspend fun PageSolveResultFragment.handleGotoAddInfoEvent(
    effect: GotoAddInfoPanelEvent
) {
    val intent =
        AddInfoShortcutPanel.Navigator.buildIntent(
            requireContext(),
            AddInfoShortcutPanel.Input(
                lastUiState = effect.lastUIState?.copy(
                    addablePhotoNum = effect.addablePhotoNum
                ),
                addablePhotoNum = effect.addablePhotoNum,
                trackerParam = effect.trackerParam
            )
        )
    val activity = requireActivity() as? PermissionHandlerHost ?: return
    val activityResult = activity.activityResult
        .startActivityForResult(
            intent, 1
        ) ?: return
    // The panel hands its output back through a cache key stored in the result intent.
    val output = activityResult.intent?.let {
        // If the key extra is missing, it reads as -1L. If the removed object is not an Output,
        // including when it is null, output stays null but the action is still sent.
        IntentBundleCache.removeObject(
            it.getLongExtra("add_info_short_cut_panel_output_key", -1L)
        )
    } as? AddInfoShortcutPanel.Output
    (viewModel as? PageSolveViewModel)?.handleAction(
        PageSolveAction.QueryResultViewAction(
            UIAction.GetAddInfoPanelOutput(
                key = effect.key,
                inputViewShowText = effect.obleLiaShowText,
                output = output
            )
        )
    )
}
