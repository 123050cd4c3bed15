package app.util

/** Whether this build's channel is a debug one, worked out once per process by the first reader. */
object DebugFlags {
    var initialized: Boolean = false
    var enabled: Boolean = false
}
