/*
 * Opens the add-info shortcut panel for a result and, when it returns a send-message follow
 * action, forwards the typed input and the chosen photos to the dialog as a quick add-info
 * message. The panel is built with the dialog's extra tracking params and launched through the
 * permission host's result launcher. Its output is read back from IntentBundleCache. Any other
 * outcome ends the call silently: no result intent, a cache entry of another type, or a different
 * follow action.
 */
package com.pribelor.business.ppl.oblelia

import android.content.Context
import com.pribelor.business.ppl.shortcut.addinfo.uilayer.AddInfoShortcutPanelFragment
import com.pribelor.common.business.utility.input.copilot.PbShortcutKeyType
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.RecomQuestions
import com.ss.android.common.utility.context.ActivityResult
import com.ss.android.common.utility.context.IntentBundleCache
import com.ss.android.common.utility.context.PermissionHandlerHost

suspend fun launchAddInfoPanelInChat(
    ctx: Context, maxPhotoNum: Int, dialog: ObleLiaDialog, act: PermissionHandlerHost, action: ShortCutState.ShortCut
) {
    val intent = AddInfoShortcutPanelFragment.IntentFactory.createIntent(
        ctx,
        AddInfoShortcutPanelFragment.Input(
            null,
            maxPhotoNum,
            dialog.getExtraTrackParams(),
        ),
    )
    val result: ActivityResult = act.resultLauncher.launchForResult(intent, 1)
    // the panel hands its output back through a cache entry whose id travels in the intent
    val output = result.intent?.let {
        IntentBundleCache.get(it.getLongExtra("add_info_short_cut_panel_output_key", -1L))
    }
    if (output !is AddInfoShortcutPanelFragment.Output) return
    val followAction = output.followAction
    if (followAction !is AddInfoShortcutPanelFragment.Output.FollowAction.SendMsg) return
    // The shortcut key marks the message as additional info, and its visible label comes from the
    // shortcut that opened the panel.
    val shortCutData = RecomQuestions().apply {
        key = PbShortcutKeyType.ADDITIONAL_INFO.key
        showText = action.obleLiaShowText
    }
    // Each photo key becomes an image chat resource, in the panel's order.
    val resources = followAction.photoTosKeyList.map { photo ->
        ChatResource.ChatResourceFactory.fromTosImage(photo)
    }
    dialog.sendQuickAddInfo(
        followAction.input,
        followAction.inputUri,
        resources,
        shortCutData,
        null,
    )
}
