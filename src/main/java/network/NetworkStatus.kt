package network

/** The current network as [NetworkStatusHelper] names it. */
object NetworkStatus {
    fun get(): String = NetworkStatusHelper.getNetworkStatus()
}
