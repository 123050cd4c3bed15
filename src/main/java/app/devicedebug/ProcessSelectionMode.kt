package app.devicedebug

/**
 * Which processes debugging runs in.
 */
enum class ProcessSelectionMode {
    Default,
}
