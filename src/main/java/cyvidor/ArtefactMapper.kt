package cyvidor

/**
 * Keeps only the kind and createdAt; the payload is not carried into the summary.
 */
internal fun EventEnvelope<out Payload>.toArtefactSummary() = SentEvent(
    kind = sessionId,
    lastSentDate = createdAt
)
