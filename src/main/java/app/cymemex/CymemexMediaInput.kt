package app.cymemex

import photo.question.SinglePhotoMedia

/**
 * Input for startHomeCymemex: one photo plus page id, trace id and start time.
 */
data class CymemexMediaInput(
    val pageId: String,
    val traceId: String,
    val selectionStartedAtMillis: Long,
    val image: SinglePhotoMedia,
)
