package ttp.orbu.sdk.repository.model

import java.util.Date
import java.util.UUID

/**
 * A row of the `events` table: the event id, when it was made, its kind and its metadata as JSON
 * text.
 */
data class DBEvent(
    @JvmField val id: UUID,
    @JvmField val timestamp: Date,
    @JvmField val kind: String,
    @JvmField val metadata: String,
)
