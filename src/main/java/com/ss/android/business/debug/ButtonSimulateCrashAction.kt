/*
 * Throws a NullPointerException with message "simulate" whenever invoked.
 */
package com.ss.android.business.debug

object ButtonSimulateCrashAction : () -> Unit {
    override fun invoke() {
        throw NullPointerException("simulate")
    }
}
