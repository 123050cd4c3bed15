/*
 * On tap, copies the saved invite code to the clipboard, shows a success toast and logs a click
 * event whose extras come from the dialog's share log parameters.
 */
package com.ss.android.share.dialog

import android.view.View
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.extension.getStringRes
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.service.sandbox.BpeaClipboardProxy
import com.ss.android.service.sandbox.FlavorClipboardCert
import com.ss.android.share.TicketInfoPrefs
import app.toast.ToastManager

internal class InviteCodeCopyClickListener constructor(val dialog: InviteEarnShareDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        VibratorUtils.vibrateIfPermitted()
        BpeaClipboardProxy.setText(
            FlavorClipboardCert.inviteDialogInviteCodeCopyCert,
            TicketInfoPrefs.getSavedInviteCode(), null
        )
        ToastManager.ToastBuilderFactory.create().showCommon(getStringRes(R.string.share_copy_success))
        // The log parameters are stored as JSON; if they can't be turned into a map, apply is
        // skipped and null goes out as the extra.
        val paramsMap = JsonConvertUtils.jsonToMap(dialog.panelContent.shareContent.logEventParams)?.apply {
            put("button_type", "copy")
            put("share_type", "")
        }
        CommonEventTracker.logClickButton(extra = paramsMap)
    }

}
