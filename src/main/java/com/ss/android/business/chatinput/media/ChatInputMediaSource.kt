/*
 * Media handed to chat input, either a captured photo as bytes with rotation or a list of album
 * file paths.
 */
package com.ss.android.business.chatinput.media

sealed class ChatInputMediaSource {
    data class Photo(
        val data: ByteArray,
        val rotation: Int,
        val traceId: String,
        val aspectRatio: Float?,
    ) : ChatInputMediaSource()

    data class Album(
        val paths: List<String>,
    ) : ChatInputMediaSource()
}
