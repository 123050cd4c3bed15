/*
 * Estimates how tall the chat input would be if its input container were at its minimum height,
 * read fresh on each call.
 */
package com.pribelor.business.glivetutor.tutorchat

import app.viewbinding.TutorChatBinding

internal class TutorChatInputHeightProvider(
    private val fragmentBinding: TutorChatBinding,
) : () -> Int {
    // Height of the chat input when its input container shrinks to its minimum height.
    override fun invoke(): Int {
        val chatInput = fragmentBinding.chatInput
        val height = chatInput.height
        val inputHeight = chatInput.viewBinding.inputContainer.height
        val minimumHeight = chatInput.viewBinding.inputContainer.minimumHeight
        val verticalPadding: Int? = chatInput.paddingTop + chatInput.paddingBottom +
            chatInput.viewBinding.contentContainer.paddingTop +
            chatInput.viewBinding.contentContainer.paddingBottom
        return when {
            // A minimum height of zero or less gives no estimate, so the result is 0.
            minimumHeight <= 0 -> 0
            // Once laid out, the container's current height is swapped for its minimum: height
            // 120, container 80 and minimum 48 give 88, clamped at 0.
            height > 0 && inputHeight > 0 -> (height - inputHeight + minimumHeight).coerceAtLeast(0)
            // This branch sums the input's and content container's top and bottom paddings and
            // adds the minimum height.
            verticalPadding != null -> verticalPadding + minimumHeight
            else -> 0
        }
    }
}
