package cyvidor

/**
 * A null result from runCatchingOr becomes false or null here instead of reaching callers.
 */
internal class SentEventRepository(private val sentEventDao: SentEventDao) : ValueLookup<SentEvent> {

    /**
     * Succeeds only for a positive row id; a null result counts as -1.
     */
    override fun set(value: SentEvent): Boolean =
        (sentEventDao::set.runCatchingOr(value.toDbEventSent()) ?: -1L) > 0L

    override fun getLastEventByType(type: String): SentEvent? =
        sentEventDao::getLastEventByType.runCatchingOr(type)?.toSentEvent()

    override fun updateEvent(value: SentEvent): Boolean =
        sentEventDao::update.runCatchingOr(value.toDbEventSent())?.let { it > 0 } ?: false

    override fun delete(key: String): Boolean =
        sentEventDao::delete.runCatchingOr(key)?.let { it > 0 } ?: false

    override fun get(key: String): SentEvent? =
        sentEventDao::get.runCatchingOr(key)?.toSentEvent()
}
