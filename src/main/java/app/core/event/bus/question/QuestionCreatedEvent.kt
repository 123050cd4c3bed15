package app.core.event.bus.question

/** Posted when the running question upload has created its question, or failed to. */
data class QuestionCreatedEvent(
    val qid: String,
    val tosKey: String,
    val imageWidth: Int?,
    val imageHeight: Int?,
    val traceId: String,
    val success: Boolean
)
