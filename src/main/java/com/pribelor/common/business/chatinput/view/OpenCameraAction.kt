/*
 * Binds a chat input view so a no-argument call opens its camera media source.
 */
package com.pribelor.common.business.chatinput.view

import com.pribelor.common.business.chatinput.media.ChatInputMediaSource

internal class OpenCameraAction(
    private val view: ChatInputView,
) : () -> Unit {
    override fun invoke() {
        view.openMediaSource(ChatInputMediaSource.CAMERA)
    }
}
