package noteevent

/** An event for the note page: its type (a NoteEventType value) and what it carries. */
data class NoteEventMessage(
    val eventType: Int,
    val data: NoteProgressData,
)
