/*
 * Provides a parameterless action whose invoke does nothing.
 */
package com.ss.android.business.debug

object ButtonSimulateOomAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
