package app.devicedebug

/**
 * How much the device keeps for the debugging tool; null leaves it to the runtime.
 */
data class DeviceRetention(
    val limit: Int? = null,
)
