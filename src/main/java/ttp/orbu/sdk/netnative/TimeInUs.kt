package ttp.orbu.sdk.netnative

import androidx.annotation.Keep

/**
 * Out-parameter of the native request processing calls: the native code writes the time it spent,
 * in microseconds.
 */
@Keep
class TimeInUs(@JvmField var value: Long = 0L)
