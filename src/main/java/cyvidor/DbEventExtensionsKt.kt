/*
 * Flattens an event envelope into a DBEvent from its id, creation time, session id and payload
 * type string.
 */
package cyvidor

import ttp.orbu.sdk.repository.model.DBEvent

fun EventEnvelope<out Payload>.toDbEvent(): DBEvent = DBEvent(
    id,
    createdAt,
    sessionId,
    payload.type,
)
