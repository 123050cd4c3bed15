/*
 * Shared log tag taken from ConfigFetcher's simple class name; its type is nullable String.
 */
package cyvidor

object LogTag {
    val TAG = ConfigFetcher::class.simpleName
}
