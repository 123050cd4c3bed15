package frequency

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The guarded calls per global frequency config (by its name): (timestamp, api id) pairs. */
object GlobalFrequencyManager {
    val frequencyRecords = ConcurrentHashMap<String, CopyOnWriteArrayList<Pair<Long, Int>>>()

    /** Drops the calls of key made more than timeRange ms ago. */
    fun refresh(timeRange: Long, key: String) {
        val now = System.currentTimeMillis()
        frequencyRecords[key]?.removeAll { now - it.first > timeRange }
    }
}
