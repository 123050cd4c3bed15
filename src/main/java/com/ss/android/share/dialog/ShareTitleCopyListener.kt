/*
 * Click handler that copies the saved invite code to the clipboard and shows a copy-success toast
 * on the top activity. It also logs a copy click carrying the dialog's share event parameters.
 */
package com.ss.android.share.dialog

import app.lifecycle3.ActivityStackManager.getTopActivity
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.service.sandbox.BpeaClipboardProxy
import com.ss.android.service.sandbox.FlavorClipboardCert
import com.ss.android.share.TicketInfoPrefs
import app.toast.ToastManager

class ShareTitleCopyListener(private val dialog: DefaultShareDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        BpeaClipboardProxy
            .setText(FlavorClipboardCert.defaultShareInviteCodeCopyCert, TicketInfoPrefs.getSavedInviteCode(), null)
        // The non-null assertion throws if no activity is on top of the stack.
        val toastText1 = getTopActivity()!!.getString(R.string.share_copy_success)
        ToastManager.ToastBuilderFactory.create(getTopActivity()).showCommon(toastText1)
        // If jsonToMap returns null, the two extra keys are skipped and the click is logged with a
        // null extra.
        val params = JsonConvertUtils.jsonToMap(dialog.panelContent.shareContent.logEventParams)
        params?.apply {
            this["button_type"] = "copy"
            this["share_type"] = ""
        }
        CommonEventTracker.logClickButton(extra = params)
    }
}
