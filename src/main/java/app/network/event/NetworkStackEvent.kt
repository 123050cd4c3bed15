/*
 * Carries the URIs whose call stacks should be checked, the scenes each URI passed through, an
 * optional error and flags saying what to collect, alongside the shared BaseEvent.
 */
package app.network.event

import android.net.Uri
import guard.BaseEvent

data class NetworkStackEvent(
    override val baseEvent: BaseEvent = BaseEvent(),
    val uris: MutableList<Uri> = mutableListOf(), // 需要判断堆栈的Uri
    val uriScenes: MutableMap<Uri, MutableSet<String> /*经过的Scene*/> = mutableMapOf(),
    val error: Throwable? = null,
    var collectInfo: Boolean = false,
    var collectStack: Boolean = false,
    val frequencyCollectStack: Boolean = false,
    @Transient var extra: Any? = null,
) : NetworkEvent {

    /**
     * Prints id, report flag and report params through baseEvent and leaves out error and extra,
     * so the output stays short even when a throwable or arbitrary extra object is attached.
     */
    override fun toString(): String {
        return "NetworkStackEvent(id=${baseEvent.eventInfo.id}, isReport=${baseEvent.reportInfo.isReport}, " +
            "reportParams=${baseEvent.reportParams}, uris=$uris, uriScenes=$uriScenes, " +
            "isCollectInfo=$collectInfo, isCollectStack=$collectStack, " +
            "isFrequencyCollectStack=$frequencyCollectStack)"
    }
}
