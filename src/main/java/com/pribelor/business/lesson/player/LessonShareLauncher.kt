package com.pribelor.business.lesson.player

import android.app.Activity
import android.content.Intent
import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.service.sandbox.BpeaClipboardProxy
import com.ss.android.service.sandbox.FlavorClipboardCert
import logging.Logger

/** The share panel's channels that need no share SDK: the lesson link to the clipboard, and the system share sheet. */
object LessonShareLauncher {
    /** False when the clipboard refused the link. */
    fun copyLessonLink(activity: Activity, link: String): Boolean = runCatching {
        BpeaClipboardProxy.setTitleAndText(FlavorClipboardCert.shareCopyLinkCert, "", link)
        ToastManager.show(ToastManager.Config(activity), activity.getString(R.string.ppl_toast_copied))
    }.isSuccess

    fun triggerSystemShare(activity: Activity, channel: String, text: String) {
        Logger.d("LessonShareLauncher", "system share from $channel")
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_sdk_action_system_share)))
    }
}
