/*
 * Carries the picked media, trace id and retry count for one upload attempt.
 */
package com.pribelor.common.business.chatinput.media

data class ChatInputImageUploadAttempt(
    val media: ChatInputPickedMedia,
    val traceId: String,
    val retryCount: Int,
)
