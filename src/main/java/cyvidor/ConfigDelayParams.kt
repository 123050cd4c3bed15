/*
 * Holds one delay option, where useInitialDelay is true unless the caller sets it.
 */
package cyvidor

data class ConfigDelayParams(val useInitialDelay: Boolean = true)
