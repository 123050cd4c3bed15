package cyvidor

import java.util.UUID
import ttp.orbu.sdk.repository.model.DBEvent

class EventRepository(
    private val eventsDao: EventDao,
    private val eventsRegistry: EventsRegistry
) : EventStore {

    /**
     * A row id above zero means the insert worked. A failure maps to -1, which gives false.
     */
    override fun set(value: EventEnvelope<out ModelIconBinder>): Boolean = (runCatchingOr(eventsDao::set, value.toDbEvent()) ?: -1L) > 0L

    /**
     * This deletes the event with this key. It returns true only if a row was removed.
     */
    override fun existsById(key: UUID): Boolean = runCatchingOr(eventsDao::delete, key)?.let { it > 0 } ?: false

    override fun get(key: UUID): EventEnvelope<out ModelIconBinder>? = runCatchingOr(eventsDao::get, key)?.let { toTtpEvent(it) }

    /**
     * This runs an update. It returns true only if a row changed.
     */
    override fun existsEvent(value: EventEnvelope<out ModelIconBinder>): Boolean = runCatchingOr(eventsDao::update, value.toDbEvent())?.let { it > 0 } ?: false

    override fun getByKind(offset: Int, kind: String): List<EventEnvelope<out ModelIconBinder>> {
        // A DAO failure gives an empty list. A conversion failure is not caught here and
        // propagates.
        return runCatchingOr(eventsDao::getByKind, kind, offset, emptyList())?.map { toTtpEvent(it) } ?: emptyList()
    }

    override fun getKinds(): List<String> = runCatchingOr(eventsDao::getAllKinds, emptyList())

    override fun getAll(offset: Int, omitEventKind: List<String>): List<EventEnvelope<out ModelIconBinder>> {
        return runCatchingOr(eventsDao::getAll, omitEventKind, offset, emptyList())?.map { toTtpEvent(it) } ?: emptyList()
    }

    override fun countByKind(kind: String): Int = runCatchingOr(eventsDao::countByKind, kind, 0)
            ?: 0

    override fun countAll(omitEventKind: List<String>): Int = runCatchingOr(eventsDao::countAll, omitEventKind, 0) ?: 0

    private fun toTtpEvent(dbEvent: DBEvent): EventEnvelope<out ModelIconBinder> {
        // A stored event whose kind has no registered factory throws IllegalStateException, so one
        // such row fails the whole list call.
        return eventsRegistry.createEnvelope(dbEvent) ?: error("TtpEvent factory not found")
    }
}
