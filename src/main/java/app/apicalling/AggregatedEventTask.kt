/*
 * Merges one API calling event into the shared AggregatedEvent.instances table, keyed by a hash of
 * its status map. A matching entry gets its count raised by one and the stack added; otherwise a
 * new entry with count 1 is stored.
 */
package app.apicalling

import com.bytedance.pumbaa.inventory.AggregatedEvent

class AggregatedEventTask(
    private val statusMap: Map<String, Any>,
    private val apiCallingEvent: ApiCallingEvent
) : Runnable {
    override fun run() {
        val hash = AggregatedEvent.EventReporter.hashStatusMap(statusMap)
        if (AggregatedEvent.instances.containsKey(hash)) {
            val event = AggregatedEvent.instances[hash]
            if (event != null) {
                event.count++
                if (!apiCallingEvent.stack.isNullOrEmpty()) {
                    event.callStacks.add(apiCallingEvent.stack)
                }
                return
            }
        }
        // Also reached when the hash maps to a null entry, which is then overwritten.
        AggregatedEvent.instances[hash] = AggregatedEvent(
            count = 1,
            statusMap = statusMap,
            callStacks = if (!apiCallingEvent.stack.isNullOrEmpty()) {
                mutableSetOf(apiCallingEvent.stack)
            } else {
                mutableSetOf()
            }
        )
    }
}
