/*
 * Holds one picked media item's local path, optional URI and source.
 */
package com.pribelor.common.business.chatinput.media

import android.net.Uri

data class ChatInputPickedMedia(
    val localPath: String,
    val localUri: Uri?,
    val source: ChatInputMediaSource,
)
