package feed.list

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The view types of the feed lists, shared by every feed adapter: one id per item class that
 * declares a PRESENTER_CREATOR, and the creator each id stands for.
 */
object FeedRegistry {
    val typeIds: MutableMap<Class<*>, Int> = ConcurrentHashMap()

    val typeCounter = AtomicInteger(0)

    val creators = Creators()

    class Creators {
        private val byType = ConcurrentHashMap<Int, PresenterCreator<FeedItem>>()

        fun register(type: Int, creator: PresenterCreator<FeedItem>) {
            byType[type] = creator
        }

        fun get(type: Int): PresenterCreator<FeedItem>? = byType[type]
    }
}
