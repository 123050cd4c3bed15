/*
 * Singleton action whose invoke does nothing, for any () -> Unit slot.
 */
package com.pribelor.business.fullpage.pagesolve.data

internal object EntryNoOpAction : () -> Unit {
    override fun invoke() {}
}
