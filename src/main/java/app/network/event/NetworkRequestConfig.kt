package app.network.event

/**
 * Sampling decided once per network event: whether private-url monitoring and interception are
 * sampled, and the rates they were drawn from.
 */
data class NetworkRequestConfig(
    val privateUrlMonitorRate: Boolean = false,
    val privateUrlInterceptRate: Boolean = false,
    val privateUrlMonitorNormalRate: Double = 0.0,
    val privateUrlInterceptNormalRate: Double = 0.0,
)
