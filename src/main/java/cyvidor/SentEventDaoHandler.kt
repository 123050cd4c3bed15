package cyvidor

/**
 * Records a sent event's summary in the sent-event table, which the Once and Timed sampling
 * checks read back.
 */
class SentEventDaoHandler(private val sentEventDao: SentEventDao) : RequestHandler {
    override suspend fun send(event: SentEvent) {
        if (sentEventDao.insert(event.toDbEventSent()) <= 0L) {
            throw RequestHandler.HandlerError.HandlerFailure()
        }
    }
}
