/*
 * Pairs a Boolean experiment reader and a failure handler with a volatile, nullable cached value.
 */
package com.ss.android.infrastructure.abtest

class ExperimentReadGuard(
    val experimentReader: () -> Boolean,
    val onReadFailure: (Throwable) -> Unit
) {
    @Volatile
    var cachedValue: Boolean? = null
}
