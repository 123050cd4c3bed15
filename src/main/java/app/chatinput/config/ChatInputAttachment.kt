package app.chatinput.config

import android.net.Uri
import com.pribelor.common.business.chatinput.model.AttachmentState

/**
 * Every location and URL field may be null. Equality also compares state and uploadRetryCount, so
 * a retried copy is unequal.
 */
data class ChatInputAttachment(
    val identifier: String,
    val localUri: Uri?,
    val localPath: String?,
    val imageWidth: Int,
    val imageHeight: Int,
    val state: AttachmentState,
    val tosKey: String?,
    val resourceUrl: String?,
    val resourceThumbnailUrl: String?,
    val uploadRetryCount: Int
)
