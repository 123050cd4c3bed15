/*
 * Holds the simple class name of RemoteConfigParser as a log tag, which may be null.
 */
package cyvidor

private val TAG = RemoteConfigParser::class.simpleName

internal fun configLogTag(): String? = TAG
