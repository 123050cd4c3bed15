package app.trace

/**
 * Switches of the cross-thread trace, set from the privacy SDK's settings; tracing is off until
 * they turn it on. The handler mode tells how a handler message carries the context (0: in its
 * data bundle, 1: wrapped in its empty obj, other: as its empty obj).
 */
object TraceConfig {
    @JvmField
    var enable = false

    @JvmField
    var threadHook = false

    @JvmField
    var aldeRen = false

    @JvmField
    var handlerOptimizeMode = 0

    val mode: Int
        get() = handlerOptimizeMode

    @JvmStatic
    fun isEnableTrace(): Boolean = enable
}
