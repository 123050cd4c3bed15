/*
 * A shared no-op cancel callback that does nothing when invoked.
 */
package com.ss.android.business.common

object ChooseGradeCancelCallback : () -> Unit {
    override fun invoke() {}
}
