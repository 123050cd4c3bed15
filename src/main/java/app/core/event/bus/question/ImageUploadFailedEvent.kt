package app.core.event.bus.question

/** Posted when the image of the running question upload fails; traceId names the upload. */
data class ImageUploadFailedEvent(val traceId: String)
