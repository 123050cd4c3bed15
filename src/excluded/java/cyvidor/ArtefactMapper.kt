package cyvidor

/**
 * Keeps only id and createdAt; the payload is not carried into the summary.
 */
internal fun EventEnvelope<out Payload>.toArtefactSummary() = SentEvent(
    id = id,
    createdAt = createdAt
)
