package noteevent

import notesource.SourceDetail
import notesource.SourceItem

/**
 * A note's creation as the note page reads it: the upload status, the sources still uploading,
 * the uploaded sources and the note id once created, and when the creation began.
 */
data class NoteProgressData(
    val uploadStatus: Int,
    val uploading: List<SourceItem>?,
    val sources: List<SourceDetail>?,
    val eventType: String,
    val noteId: String?,
    val reportRef: String,
    val ts: Long,
)
