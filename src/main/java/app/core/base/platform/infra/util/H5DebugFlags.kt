package app.core.base.platform.infra.util

/**
 * Whether H5 debugging is on for this process, worked out once from the app's channel.
 */
object H5DebugFlags {
    @Volatile
    var initialized = false

    @Volatile
    var enabled = false
}
