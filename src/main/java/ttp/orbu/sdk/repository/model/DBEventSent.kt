package ttp.orbu.sdk.repository.model

/**
 * A row of the `sent_event` table: an event kind and when an event of that kind was last sent, in
 * epoch milliseconds.
 */
data class DBEventSent(
    @JvmField val eventKind: String,
    @JvmField val lastSentDate: Long,
)
