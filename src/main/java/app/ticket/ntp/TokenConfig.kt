package app.ticket.ntp

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The token polling settings: how often tokens are refreshed, and for which hosts. [refresh]
 * takes the host list in force from [hosts] while [hostsEnabled] is on.
 */
class TokenConfig {
    var updateInterval: Long = 0L
    var hostsEnabled: Boolean = false
    val hosts: MutableSet<String> = CopyOnWriteArraySet()

    var activeHosts: Set<String> = emptySet()
        private set

    fun refresh() {
        activeHosts = if (hostsEnabled) hosts.toSet() else emptySet()
    }
}
