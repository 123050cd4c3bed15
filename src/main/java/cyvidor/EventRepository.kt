/*
 * Stores and reads event envelopes through a DAO, converting envelopes to database rows and back.
 * Null results become false, zero or empty lists instead of exceptions. Rows are turned back into
 * envelopes through the mapper registry, which must know each stored kind.
 */
package cyvidor

import java.util.UUID
import ttp.orbu.sdk.repository.model.DBEvent

class EventRepository(
    private val eventsDao: EventDao,
    private val eventsRegistry: EventMapperRegistry
) : EventEnvelopeRepository {

    /**
     * Insertion counts as success only when the DAO returns a positive value; a null result is
     * treated as -1.
     */
    override fun set(value: EventEnvelope<out Payload>): Boolean = (eventsDao::insert.runCatchingOr(value.toDbEvent()) ?: -1L) > 0L

    override fun existsById(key: UUID): Boolean = eventsDao::countById.runCatchingOr(key)?.let { it > 0 } ?: false

    override fun get(key: UUID): EventEnvelope<out Payload>? = eventsDao::getById.runCatchingOr(key)?.let { toTtpEvent(it) }

    override fun save(value: EventEnvelope<out Payload>): Boolean = eventsDao::countOf.runCatchingOr(value.toDbEvent())?.let { it > 0 } ?: false

    override fun getByKind(offset: Int, kind: String): List<EventEnvelope<out Payload>> {
        return eventsDao::getByKind.runCatchingOr(kind, offset, emptyList())?.map { toTtpEvent(it) } ?: emptyList()
    }

    override fun getKinds(): List<String> = eventsDao::getKinds.runCatchingOr(emptyList())

    override fun getAll(offset: Int, omitEventKind: List<String>): List<EventEnvelope<out Payload>> {
        return eventsDao::getAll.runCatchingOr(omitEventKind, offset, emptyList())?.map { toTtpEvent(it) } ?: emptyList()
    }

    override fun countByKind(kind: String): Int = eventsDao::countByKindName.runCatchingOr(kind, 0)
            ?: 0

    override fun countAll(omitEventKind: List<String>): Int = eventsDao::countAll.runCatchingOr(omitEventKind, 0) ?: 0

    private fun toTtpEvent(dbEvent: DBEvent): EventEnvelope<out Payload> {
        // This throws rather than returning null, so one row of an unregistered kind makes the
        // whole mapping in getByKind or getAll throw.
        return eventsRegistry.createEnvelope(dbEvent) ?: error("TtpEvent factory not found")
    }
}
