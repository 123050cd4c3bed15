/*
 * Converts sent events to and from database rows, storing each date as epoch milliseconds.
 */
package cyvidor

import java.util.Date
import ttp.orbu.sdk.repository.model.DBEventSent

internal fun SentEvent.toDbEventSent() = DBEventSent(kind, lastSentDate.time)

internal fun DBEventSent.toSentEvent() = SentEvent(eventKind, Date(lastSentDate))
