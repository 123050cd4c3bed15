package app.core.business.ads

/**
 * Where the ad engines write their progress lines (a debug view may set it); unset, nothing is written.
 */
object AdLogger {
    var logger: ((String) -> Unit)? = null
}
