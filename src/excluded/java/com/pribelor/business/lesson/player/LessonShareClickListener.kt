/*
 * Handles a tap on one share channel in the lesson share panel. It logs a click event first, then
 * runs the action for that channel: saving a poster in the background, copying the share link,
 * opening the system share chooser, or passing the channel to the dialog's own sharing. All state
 * lives on the dialog: the running poster job, the handled flag, the listener and the coroutine
 * scope.
 */
package com.pribelor.business.lesson.player

import android.content.Intent
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.extension.runOnMainThread
import com.ss.android.service.sandbox.BpeaClipboardProxy
import com.ss.android.service.sandbox.FlavorClipboardCert
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import kotlinx.coroutines.launch
import app.lesson.track.LessonTrackingHelper
import toast.GToastUtils

/**
 * One listener is bound to each channel item, so the channel is fixed when the listener is built.
 */
class LessonShareClickListener(
    private val dialog: LessonSharePanelDialog,
    private val item: LessonShareChannelItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val channel = item.channel
        // Saving the image is tracked under its own button name.
        val buttonType = when (channel) {
            LessonShareChannel.SAVE_IMAGE -> "save_img"
            else -> channel.resultValue
        }
        CommonEventTracker.logClick(
            buttonType = buttonType,
            itemType = dialog.payload.itemType,
            params = LessonTrackingHelper.buildShareParams(dialog.openContext, dialog.payload)
        )
        when (channel) {
            LessonShareChannel.SAVE_IMAGE -> {
                val jobSnapshot = dialog.posterJob
                // A repeated save tap is dropped while the earlier job is still active, so only
                // one poster save runs at a time. A null job or a finished job lets the save go
                // ahead.
                if (jobSnapshot?.isActive == true) {
                    return
                }
                // The dialog cannot be dismissed by an outside touch or the back key while the
                // poster is being produced.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                GlobalLoadingHelper.showLoading(
                    dialog.activity,
                    isCancelable = true,
                    decorView = dialog.window?.decorView ?: dialog.activity.window?.decorView
                )
                dialog.posterJob = dialog.scope.launch {
                    savePosterImage(dialog, channel)
                }
            }

            LessonShareChannel.COPY_LINK -> {
                try {
                    // Copies the share page URL with an empty title, under the clipboard cert for
                    // copied share links.
                    BpeaClipboardProxy
                        .setTitleAndText(FlavorClipboardCert.shareCopyLinkCert.value, "", dialog.shareLinkResult.sharePageUrl)
                    val toast = GToastUtils.make(dialog.activity)
                    val copiedText = dialog.activity.getString(R.string.ppl_toast_copied)
                    toast.show(copiedText)
                    // These steps run only if the clipboard write did not throw. The share is
                    // marked handled and success is reported before the dialog is dismissed.
                    dialog.shareHandled = true
                    dialog.listener.onShareChannelSucceeded(channel)
                    runOnMainThread({
                        dismissSafely(dialog)
                    }, null)
                } catch (error: Exception) {
                    // A message-less exception is reported by its class name, so a bare
                    // IllegalStateException gives "IllegalStateException".
                    val message = error.message ?: error.javaClass.simpleName
                    dialog.reportShareFailure(channel, "share_action_failed", message)
                }
            }

            LessonShareChannel.MORE -> {
                try {
                    val shareText = LessonSharePosterGenerator.buildShareText(dialog.payload, dialog.shareLinkResult)
                    // The same text goes into both EXTRA_TEXT and the "Kdescription" extra.
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareText)
                        putExtra("Kdescription", shareText)
                    }
                    val chooser =
                        Intent.createChooser(shareIntent, dialog.activity.getString(R.string.share_sdk_action_system_share))
                    // Success is reported once the chooser starts, not when the user picks a
                    // target. A launch failure throws here and is reported as share_action_failed.
                    dialog.activity.startActivity(chooser)
                    dialog.shareHandled = true
                    dialog.listener.onShareChannelSucceeded(channel)
                    runOnMainThread({
                        dismissSafely(dialog)
                    }, null)
                } catch (error: Exception) {
                    val message = error.message ?: error.javaClass.simpleName
                    dialog.reportShareFailure(channel, "share_action_failed", message)
                }
            }

            else -> dialog.shareToChannel(channel)
        }
    }
}
