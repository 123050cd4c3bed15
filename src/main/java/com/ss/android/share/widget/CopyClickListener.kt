/*
 * Handles a tap on the invite title group: vibrates, copies the saved invite code to the clipboard
 * through the clipboard proxy under its copy certificate, shows a success toast on the top
 * activity, and logs a click event whose extras come from the owning ProfileShareContent's log
 * parameters.
 */
package com.ss.android.share.widget

import android.view.View

import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.service.sandbox.BpeaClipboardProxy
import com.ss.android.service.sandbox.FlavorClipboardCert
import com.ss.android.share.TicketInfoPrefs

import app.lifecycle3.ActivityStackManager
import app.toast.ToastManager

class CopyClickListener(private val shareContent: ProfileShareContent) : View.OnClickListener {
    override fun onClick(v: View?) {
        VibratorUtils.vibrateIfPermitted()
        BpeaClipboardProxy.setText(
            FlavorClipboardCert.profileInviteCodeCopyCert,
            TicketInfoPrefs.getSavedInviteCode(), null)
        val message = ActivityStackManager.getTopActivity()!!.getString(R.string.share_copy_success)
        ToastManager.ToastBuilderFactory.create(ActivityStackManager.getTopActivity()).showCommon(message)
        CommonEventTracker.logClickButton(
            null,
            null,
            null,
            null,
            null,
            JsonConvertUtils.jsonToMap(shareContent.logParams)?.apply {
                this["button_type"] = "copy"
                this["share_type"] = ""
            },
            false
        )
    }
}
