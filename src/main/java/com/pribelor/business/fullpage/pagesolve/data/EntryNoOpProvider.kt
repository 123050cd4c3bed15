/*
 * Provider whose every invoke returns the shared EntryNoOpAction singleton.
 */
package com.pribelor.business.fullpage.pagesolve.data

internal object EntryNoOpProvider : () -> () -> Unit {
    override fun invoke(): () -> Unit = EntryNoOpAction
}
