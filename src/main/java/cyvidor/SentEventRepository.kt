/*
 * Adapts SentEventDao to ValueLookup, running each DAO call through runCatchingOr and mapping
 * SentEvent to and from its database form.
 */
package cyvidor

class SentEventRepository(private val sentEventDao: SentEventDao) : ValueLookup {

    /**
     * A null insert result becomes -1, so only a positive value counts as success.
     */
    override fun set(value: SentEvent): Boolean =
        (sentEventDao::insert.runCatchingOr(value.toDbEventSent()) ?: -1L) > 0L

    override fun lookup(type: String): SentEvent? =
        sentEventDao::findById.runCatchingOr(type)?.toSentEvent()

    override fun save(value: SentEvent): Boolean =
        sentEventDao::update.runCatchingOr(value.toDbEventSent())?.let { it > 0 } ?: false

    /**
     * Checks through get, so getById decides, not lookup's findById.
     */
    override fun existsById(key: String): Boolean = get(key) != null

    fun delete(key: String): Boolean =
        sentEventDao::countById.runCatchingOr(key)?.let { it > 0 } ?: false

    override fun get(key: String): SentEvent? =
        sentEventDao::getById.runCatchingOr(key)?.toSentEvent()
}
