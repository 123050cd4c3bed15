/*
 * Opens a preview of the chat-input images at the tapped index and pauses input while the preview
 * is open.
 */
package com.ss.android.business.homepagev2

import android.content.Context
import app.chatinput.config.ChatInputAttachment
import com.ss.android.business.chatinput.media.ChatImagePreviewHelper

internal class HomeAskPreviewCallback(private val fragment: HomeGridFragment) : (List<ChatInputAttachment>, Int) -> Unit {
    override fun invoke(images: List<ChatInputAttachment>, index: Int) {
        val context = fragment.context ?: return
        val currentView = fragment.gridView ?: return
        // Input is suspended first, and the dismiss callback resumes it only if this view is still
        // current.
        currentView.binding.chatInput.suspendInput()
        val showShown = ChatImagePreviewHelper.showImagePreview(
            context,
            images,
            index,
            onDismiss = HomeAskPreviewShownCallback(fragment, currentView),
        )
        // When no preview was shown, input is resumed here, but only if the fragment still holds
        // the same view.
        if (!showShown && fragment.gridView == currentView) {
            currentView.binding.chatInput.resumeInput()
        }
    }
}
