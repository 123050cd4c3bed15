/*
 * Returns the current wall-clock time in milliseconds on each call, never a cached value.
 */
package com.ss.common.ehiphoto

private object PathTimeStampProvider : () -> Long {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
