/*
 * Error callback that ignores the given throwable and returns Unit.
 */
package com.ss.android.infrastructure.settings

private object MainTabLazyCreationSnapshotIgnoreError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Unit
}
