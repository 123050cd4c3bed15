/*
 * Immutable record of one chat-input attachment: source Uri or local path, image size, state,
 * remote URLs and a retry count.
 */
package app.chatinput.config

import android.net.Uri
import com.pribelor.common.business.chatinput.model.AttachmentState

/**
 * Both uri and localPath are nullable, and the image dimensions fall back to zero when not given.
 */
data class ChatInputAttachment(
    val identifier: String,
    val uri: Uri?,
    val localPath: String?,
    val imageWidth: Int = 0,
    val imageHeight: Int = 0,
    val state: AttachmentState,
    val tosKey: String? = null,
    val resourceUrl: String? = null,
    val resourceThumbnailUrl: String? = null,
    val uploadRetryCount: Int = 0
)
