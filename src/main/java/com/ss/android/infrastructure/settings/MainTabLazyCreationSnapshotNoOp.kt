/*
 * Zero-argument callback that does nothing and returns Unit when invoked.
 */
package com.ss.android.infrastructure.settings

private object MainTabLazyCreationSnapshotNoOp : () -> Unit {
    override fun invoke() = Unit
}
